/*
 * Groups widget sections into a closed set of variants, each pairing one widget view entity with a
 * string id; because the class is sealed, a when over it can be exhaustive.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

import com.melremex.pray.model.entity.WidgetPrayerTimeAndWeatherViewEntity

/**
 * Each variant overrides id and passes the same value here, so id read through the base type
 * matches the variant's own.
 */
sealed class WidgetSectionViewEntity(open val id: String) {
    data class WidgetSubmoduleList(val widgetSubmoduleListViewEntity: WidgetSubmoduleListViewEntity, override val id: String): WidgetSectionViewEntity(id)
    data class WidgetImageCarouselSection(
        val widgetImageCarouselViewEntity: WidgetImageCarouselViewEntity,
        override val id: String,
    ) :
        WidgetSectionViewEntity(id)

    /**
     * bgImage is a var, so changing it changes this section's equals and hashCode;
     * needToGoToPrayerTimes is false unless set.
     */
    data class WidgetPrayerTimeAndWeatherSection(
        val widgetPrayerTimeAndWeatherViewEntity: WidgetPrayerTimeAndWeatherViewEntity,
        override val id: String,
        val hasWeather: Boolean,
        var bgImage: String,
        val needToGoToPrayerTimes: Boolean = false
    ) :
        WidgetSectionViewEntity(id)

    data class WidgetPlayLatestContentsSection(
        val widgetPlayLatestContentsViewEntity: WidgetPlayLatestContentsViewEntity,
        override val id: String
    ) :
        WidgetSectionViewEntity(id)

    data class WidgetDailySacredTipsSection(
        val widgetDailySacredTipsViewEntity: WidgetDailySacredTipsViewEntity,
        override val id: String
    ) :
        WidgetSectionViewEntity(id)
}
