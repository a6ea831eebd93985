/*
 * Loads the prayer-times widget, with or without weather, by building a fetcher and a section
 * factory that share one hasWeather flag and handing both to the view model's callWidgetType on
 * the producer scope and widget map.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.common.model.DashboardWidgetType
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity
import kotlinx.coroutines.channels.ProducerScope

internal class PrayerTimesAndWeatherWidgetProducer(
    private val upper: DashboardWidgetViewEntity,
    private val model: SuperAppHomeViewModel,
    private val scope: ProducerScope<LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>>,
    private val map: LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>,
) {
    suspend operator fun invoke() {
        // Only the PRAYER_TIMES_AND_WEATHER type turns weather on; any other widget type that
        // reaches here fetches prayer times alone.
        val hasWeather = upper.widgetType == DashboardWidgetType.PRAYER_TIMES_AND_WEATHER
        val fetcher = PrayerTimesAndWeatherFetcher(model, hasWeather)
        // Both objects get the same flag, so the section's weather setting matches what was
        // requested.
        val factory = PrayerTimesAndWeatherSectionFactory(hasWeather)
        with(model) { scope.callWidgetType(
            map,
            upper,
            callFunction = fetcher::invoke,
            mapperFunction = factory::invoke,
        ) }
    }
}
