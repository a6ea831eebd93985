/*
 * Runs the favourites load for one dashboard widget. It pairs a FavouritesFetcher with
 * FavouritesSectionBuilder and hands both, along with the producer scope, the map it shares with
 * its caller and the widget entry, to the view model's callWidgetType.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity

import java.util.LinkedHashMap

import kotlinx.coroutines.channels.ProducerScope

class FavouritesSectionCollector(
    private val model: SuperAppHomeViewModel,
    private val scope: ProducerScope<LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>>,
    private val map: LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>,
    private val entity: DashboardWidgetViewEntity
) {
    /**
     * Each call builds a new fetcher bound to the same view model. The builder is a singleton
     * object, so it is only referenced here.
     */
    suspend operator fun invoke() {
        val fetcher = FavouritesFetcher(model)
        val builder = FavouritesSectionBuilder
        // callWidgetType is an extension on the producer scope declared inside the view model
        with(model) { scope.callWidgetType(map, entity, callFunction = fetcher, mapperFunction = builder) }
    }
}
