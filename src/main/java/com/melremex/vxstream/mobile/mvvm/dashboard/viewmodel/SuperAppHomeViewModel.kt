/*
 * Loads the ordered list of home-screen widgets for a group code and publishes the widget sections
 * as a screen state that updates each time another section's data arrives. getWidgets resets a
 * shared ordered map of widget to section and starts handleSuccessResponse, whose channel flow
 * re-sends that same map after each section update, and every send becomes a Success list of the
 * sections filled so far. All running section collections share widgetSectionsJob, so a new widget
 * list cancels the old ones. The same map is reused by refreshWidgetsBy, so it must first be
 * filled by a successful getWidgets.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.vxstream.common.model.RefreshType
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity
import com.melremex.vxstream.mobile.mvvm.usecase.GetClientAppsUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetDailyDuaUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetDailyHadithUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetDailyVerseUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetImageCarouselUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetPlayLatestContentsUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetPrayerTimesAndWeatherUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetSubModuleListUseCase
import com.melremex.vxstream.mobile.mvvm.usecase.GetWidgetsUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import org.fs.architecture.mvi.util.isNullOrEmpty

/**
 * The use cases and preference repository are internal rather than private, so code in this module
 * outside the class can reach them.
 */
class SuperAppHomeViewModel @Inject constructor(
    private val getWidgetsUseCase: GetWidgetsUseCase,
    internal val getPrayerTimesAndWeatherUseCase: GetPrayerTimesAndWeatherUseCase,
    internal val getPlayLatestContentsUseCase: GetPlayLatestContentsUseCase,
    internal val getSubmoduleListUseCase: GetSubModuleListUseCase,
    internal val getClientAppsUseCase: GetClientAppsUseCase,
    internal val getDailyHadithUseCase: GetDailyHadithUseCase,
    internal val getImageCarouselUseCase: GetImageCarouselUseCase,
    internal val getDailyDuaUseCase: GetDailyDuaUseCase,
    internal val getDailyVerseUseCase: GetDailyVerseUseCase,
    private val locationManager: LocationManager,

    internal val preferenceRepository: PreferenceRepository
) : ViewModel() {

    //------------------------------------------------------------------------------------------------
    //region -: Fields :-
    //------------------------------------------------------------------------------------------------

    @Inject
    lateinit var validation: Validation

    /**
     * Starts as Loading and is only emitted to from this class; widgetScreenViewState exposes it
     * read-only.
     */
    private val _widgetScreenViewState =
        MutableStateFlow<ScreenViewState<List<WidgetSectionViewEntity>>>(ScreenViewState.Loading)

    /**
     * Overwritten by each getWidgets call with the group code last requested.
     */
    internal var widgetType: String = "SUPER_APP"

    // Flow holding the latest favorite client apps
    val favoritesChangedFlow = MutableStateFlow(preferenceRepository.clientAppsViewEntity)

    //a hashmap to maintain the order of widgets
    private val orderedDashboardAndDataHolder = linkedMapOf<DashboardWidgetViewEntity, WidgetSectionViewEntity?>()

    // Parent of the running collections of widget sections; a new widget list cancels them
    private var widgetSectionsJob = SupervisorJob(viewModelScope.coroutineContext[Job])

    //------------------------------------------------------------------------------------------------
    //endregion -: Fields :-
    //------------------------------------------------------------------------------------------------

    //------------------------------------------------------------------------------------------------
    //region -: Methods :-
    //------------------------------------------------------------------------------------------------
    val widgetScreenViewState: StateFlow<ScreenViewState<List<WidgetSectionViewEntity>>> get() {
        // Returned typed as StateFlow so callers only observe it.
        return _widgetScreenViewState
    }

    fun getWidgets(widgetType: String) {
        this.widgetType = widgetType

        viewModelScope.launch {
            _widgetScreenViewState.emit(ScreenViewState.Loading)

            // A Failure is shown as Error with its message and code, while the collections of an
            // earlier list keep running.
            when (val response = getWidgetsUseCase.getWidgets(groupCode = widgetType)) {
                is Resource.Failure -> _widgetScreenViewState.emit(ScreenViewState.Error(response.message, response.code))

                is Resource.Success -> {
                    // On a null or empty list nothing more is emitted, so the screen stays in the
                    // Loading state set just above.
                    if (!response.data.isNullOrEmpty()) {
                        // Cancelling the old parent first stops section collections of the
                        // previous list from writing into the map once it is cleared and refilled.
                        widgetSectionsJob.cancel()
                        widgetSectionsJob = SupervisorJob(viewModelScope.coroutineContext[Job])
                        orderedDashboardAndDataHolder.clear()
                        // Insertion order keeps the server order, and every section starts as
                        // null, so filterNotNull hides it until data arrives. For example, widgets
                        // [A, B, C] with only B loaded publish [sectionB].
                        orderedDashboardAndDataHolder.putAll(response.data!!.map { it to null })
                        handleSuccessResponse(orderedDashboardAndDataHolder)
                    }
                }
            }
        }
    }

    /**
     * Each call starts a separate collection under the current widgetSectionsJob, which runs until
     * that job or viewModelScope is cancelled.
     */
    private suspend fun handleSuccessResponse(
        orderedDashboardAndDataHolder: LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>,
        vararg refreshTypes: RefreshType
    ) {
        val flow = channelFlow<LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>> {
            send(orderedDashboardAndDataHolder)
            // The producer is passed as the receiver, so section results sent through it reach the
            // same collector.
            collectWidgetSections(orderedDashboardAndDataHolder, arrayOf(*refreshTypes), this@SuperAppHomeViewModel)
        }
        // publish every new state of the widget sections, kept alive in the view model scope
        flow.map {
            // The values view keeps the widget order of the map.
            it.values
        }.onEach {
            // filterNotNull copies the sections present at this moment into a new list.
            _widgetScreenViewState.emit(ScreenViewState.Success(it.filterNotNull()))
        }.launchIn(viewModelScope + widgetSectionsJob)
    }

    /**
     * Fetches one widget's data and stores the mapped section under that widget, then re-sends the
     * whole map.
     */
    internal suspend fun <R> ProducerScope<LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>>.callWidgetType(
        orderedDashboardAndDataHolder: LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>,
        upper: DashboardWidgetViewEntity,
        bgImage: String? = null,
        callFunction: suspend () -> Resource<R>, //call only suspend function
        mapperFunction: (R, DashboardWidgetViewEntity) -> WidgetSectionViewEntity? // map to class use function name for mapping
    ) {
        // The Resource returned by callFunction decides whether the stored section changes.
        val response = bgImage.let { callFunction.invoke() }

        // yield throws if the parent job was cancelled meanwhile, so a result for a replaced
        // widget list is dropped before it touches the map.
        yield()

        val result: WidgetSectionViewEntity? = when (response) {
            is Resource.Failure -> orderedDashboardAndDataHolder[upper]
            is Resource.Success -> {
                // A Failure, null data or a null mapper result keeps the previous entry, so an
                // already shown section survives a failed refresh.
                response.data?.let { mapperFunction.invoke(it, upper) } ?: orderedDashboardAndDataHolder[upper]
            }
        }
        orderedDashboardAndDataHolder[upper] = result
        // The same mutable map instance is sent every time, not a copy.
        send(orderedDashboardAndDataHolder)
    }

    fun refreshWidgetsBy(vararg refreshType: RefreshType) {
        viewModelScope.launch {
            // The refresh types are spread into handleSuccessResponse, which reuses the widgets
            // and sections already in the map.
            handleSuccessResponse(orderedDashboardAndDataHolder, refreshTypes = *refreshType)
        }
    }

    fun checkFavoritesChanged() {
        viewModelScope.launch {
            // A MutableStateFlow only notifies collectors when the new value is unequal to the
            // current one, so an unchanged favorites list emits nothing.
            favoritesChangedFlow.emit(preferenceRepository.clientAppsViewEntity)
        }
    }
    //------------------------------------------------------------------------------------------------
    //endregion -: Methods :-
    //------------------------------------------------------------------------------------------------
}
