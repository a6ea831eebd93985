/*
 * Runs the image carousel load for one dashboard widget. It pairs an ImageCarouselFetcher with an
 * ImageCarouselSectionBuilder, both bound to the same view model, and hands them with the producer
 * scope and shared map to callWidgetType.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity

import java.util.LinkedHashMap

import kotlinx.coroutines.channels.ProducerScope

class ImageCarouselSectionCollector(
    private val model: SuperAppHomeViewModel,
    private val scope: ProducerScope<LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>>,
    private val map: LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>,
    private val entity: DashboardWidgetViewEntity
) {
    /**
     * A new fetcher and builder are created on each invocation. The widgetType and subscription
     * status are read only when they run, not when they are built here.
     */
    suspend operator fun invoke() {
        val fetcher = ImageCarouselFetcher(model)
        val builder = ImageCarouselSectionBuilder(model)
        // callWidgetType is an extension on the producer scope declared inside the view model
        with(model) { scope.callWidgetType(map, entity, callFunction = fetcher, mapperFunction = builder) }
    }
}
