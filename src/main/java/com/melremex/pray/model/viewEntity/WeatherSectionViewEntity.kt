/*
 * Groups weather into three section kinds: current conditions, an hourly list and a daily list.
 */
package com.melremex.pray.model.viewEntity

/**
 * Each subclass overrides id, so id takes part in its data-class equality, hashCode and copy.
 */
sealed class WeatherSectionViewEntity(
    open val id: String
) {
    data class WeatherCurrentItem(
        val weatherCurrentViewEntity: CurrentViewEntity,
        override val id: String
    ) : WeatherSectionViewEntity(id)

    data class WeatherHourlyItem(
        val weatherHourlyViewEntity: List<HourlyViewEntity>,
        override val id: String
    ) : WeatherSectionViewEntity(id)

    data class WeatherDailyItem(
        val weatherDailyViewEntity: List<DailyViewEntity>,
        override val id: String
    ) : WeatherSectionViewEntity(id)
}
