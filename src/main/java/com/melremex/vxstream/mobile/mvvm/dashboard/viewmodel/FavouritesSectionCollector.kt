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
     * Pairs the favourites fetcher with the stateless builder object and hands both to
     * callWidgetType, together with the shared map and this widget.
     */
    suspend operator fun invoke() {
        val task1 = FavouritesFetcher(model)
        val task2 = FavouritesSectionBuilder
        // callWidgetType is an extension on the producer scope declared inside the view model
        with(model) { scope.callWidgetType(map, entity, callFunction = task1, mapperFunction = task2) }
    }
}
