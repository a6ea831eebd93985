/*
 * Loads the dashboard's widget sections inside a producer coroutine. The widget map is first
 * narrowed to the widgets affected by the requested refresh types. The map is then walked in
 * order, and each widget with a branch below gets a child coroutine that loads its section. Every
 * loader receives the same LinkedHashMap instance and this producer scope. All sections are
 * therefore written into one shared map whose insertion order keeps the dashboard order, and that
 * whole map is what gets sent.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.pray.model.entity.WidgetPrayerTimeAndWeatherViewEntity
import com.melremex.vxstream.common.model.DashboardWidgetType.*
import com.melremex.vxstream.common.model.RefreshType
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSubmoduleListViewEntity

import java.util.LinkedHashMap

import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.ProducerScope

import org.fs.architecture.mvi.util.isNotNullOrEmpty

/**
 * Loaders started with launch are children of this ProducerScope, so they run alongside the loop
 * and are cancelled together with the scope.
 */
suspend fun ProducerScope<LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>>.collectWidgetSections(
    orderedDashboardAndDataHolder: LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>,
    refreshTypes: Array<RefreshType>,
    model: SuperAppHomeViewModel,
) {
    // An empty refreshTypes array means a full load in which every widget is visited. The filtered
    // map only chooses which widgets get reloaded. Loaders still write into the original map, so
    // sections of widgets that were filtered out stay in every map that is sent.
    val orderedDashboardAndDataHolderNew =
        if (refreshTypes.isNotEmpty()) {
            orderedDashboardAndDataHolder.filter { (widgetViewEntity, _) ->
                val refreshTypePolicy = widgetViewEntity.widgetType.refreshTYpes
                // A widget is kept if any type in its policy was requested. For example, with
                // requested types [A], a policy of [A, B] is kept and a policy of [B] is dropped.
                refreshTypePolicy.any { type -> type in refreshTypes }
            }
        } else {
            orderedDashboardAndDataHolder
        }
    // Only the keys are used here, and any section already stored for a widget is ignored.
    for ((widgetViewEntity, _) in orderedDashboardAndDataHolderNew) {
        // Give already launched widget loaders a chance to run between entries
        yield()
        when (widgetViewEntity.widgetType) {
            PRAYER_TIMES_AND_WEATHER, PRAYER_TIMES -> {
                // The prayer loader only starts when a calculation method code is stored. Without
                // one, the placeholder below is written at once and no loader is launched.
                if (model.preferenceRepository.reminderCalculationMethodCode
                        .isNotNullOrEmpty()
                ) {
                    launch {
                        PrayerTimesAndWeatherWidgetProducer(
                            widgetViewEntity,
                            model,
                            this@collectWidgetSections,
                            orderedDashboardAndDataHolder,
                        )()
                    }
                } else {
                    // Placeholder section built from zero coordinates, empty strings and null
                    // fields, together with the widget's background image or an empty string when
                    // it has none.
                    val newPrayerReminder =
                        WidgetSectionViewEntity.WidgetPrayerTimeAndWeatherSection(
                            WidgetPrayerTimeAndWeatherViewEntity(
                                0.0,
                                0.0,
                                "",
                                widgetViewEntity.widgetType,
                                null,
                                null,
                                null,
                            ),
                            "",
                            false,
                            widgetViewEntity.bgImage ?: "",
                            true,
                        )
                    orderedDashboardAndDataHolder[widgetViewEntity] = newPrayerReminder
                    // The same mutable map object is sent each time, so the receiver sees later
                    // writes made by other loaders as well. This send can suspend until the
                    // channel accepts it.
                    send(orderedDashboardAndDataHolder)
                }
            }

            // From here on, each branch only launches a loader and returns at once. The loop
            // therefore does not wait for any widget to finish loading.
            PLAY_LATEST_CONTENTS -> {
                launch {
                    PlayLatestContentsWidgetProducer(
                        model,
                        this@collectWidgetSections,
                        orderedDashboardAndDataHolder,
                        widgetViewEntity,
                    )()
                }
            }

            SUBMODULE_FAVORITES -> {
                launch {
                    FavouritesSectionCollector(
                        model,
                        this@collectWidgetSections,
                        orderedDashboardAndDataHolder,
                        widgetViewEntity,
                    )()
                }
            }

            IMAGE_CAROUSEL -> {
                launch {
                    ImageCarouselSectionCollector(
                        model,
                        this@collectWidgetSections,
                        orderedDashboardAndDataHolder,
                        widgetViewEntity,
                    )()
                }
            }

            DAILY_HADITH -> {
                launch {
                    model.callDailyHadithWidget(
                        this@collectWidgetSections,
                        orderedDashboardAndDataHolder,
                        widgetViewEntity,
                    )
                }
            }

            DAILY_DUA -> {
                launch {
                    model.callDailyDuaWidget(
                        this@collectWidgetSections,
                        orderedDashboardAndDataHolder,
                        widgetViewEntity,
                    )
                }
            }

            DAILY_VERSE -> {
                launch {
                    model.callDailyVerseWidget(
                        this@collectWidgetSections,
                        orderedDashboardAndDataHolder,
                        widgetViewEntity,
                    )
                }
            }

            SUBMODULE_LIST -> {
                launch {
                    // Running inside with(model) brings the model's member extension
                    // callWidgetType into scope, so it can be called on this producer scope.
                    with(model) { this@collectWidgetSections.callWidgetType(
                        orderedDashboardAndDataHolder,
                        widgetViewEntity,
                        callFunction = {
                            model.getSubmoduleListUseCase.getSubModuleList(
                                model.widgetType,
                            )
                        },
                        mapperFunction = { responseData: List<WidgetSubmoduleItemViewEntity>, widget: DashboardWidgetViewEntity ->
                            if (responseData.isEmpty()) {
                                // An empty submodule list maps to a null section rather than to a
                                // list section with no items.
                                null
                            } else {
                                // The widget id, as a string, is used both as the list entity's id
                                // and as the section's own id argument.
                                WidgetSectionViewEntity.WidgetSubmoduleList(
                                    WidgetSubmoduleListViewEntity(
                                        widget.id.toString(),
                                        responseData,
                                        widget.widgetType,
                                    ),
                                    widget.id.toString(),
                                )
                            }
                        },
                    ) }
                }
            }

            else -> {}
        }
    }
}
