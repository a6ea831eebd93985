package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity

import java.util.LinkedHashMap

import kotlinx.coroutines.channels.ProducerScope

/**
 * Pairs DailyHadithFetcher with DailyHadithSectionMapper. The fetch reference is bound to this view
 * model, and callWidgetType runs on the given producer scope.
 */
suspend fun SuperAppHomeViewModel.callDailyHadithWidget(
    scope: ProducerScope<LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>>,
    response: LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>,
    it: DashboardWidgetViewEntity
) {
    // the parameter between the widget and the fetch call keeps its default
    scope.callWidgetType(
        response,
        it,
        callFunction = DailyHadithFetcher(this),
        mapperFunction = DailyHadithSectionMapper
    )
}
