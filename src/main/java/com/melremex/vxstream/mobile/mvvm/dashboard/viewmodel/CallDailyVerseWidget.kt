/*
 * Wires the daily verse widget to its data by running callWidgetType on the given producer scope
 * with the shared response map, the widget entry, fetchDailyVerse bound to this view model, and
 * DailyVerseSectionMapper.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel

import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetSectionViewEntity

import java.util.LinkedHashMap

import kotlinx.coroutines.channels.ProducerScope

/**
 * The fetch reference is bound to this view model, so callWidgetType can call it without a
 * receiver; what happens to its result is decided inside callWidgetType.
 */
suspend fun SuperAppHomeViewModel.callDailyVerseWidget(
    scope: ProducerScope<LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>>,
    response: LinkedHashMap<DashboardWidgetViewEntity, WidgetSectionViewEntity?>,
    it: DashboardWidgetViewEntity
) {
    // the parameter between the widget and the fetch call keeps its default
    scope.callWidgetType(
        response,
        it,
        callFunction = this::fetchDailyVerse,
        mapperFunction = DailyVerseSectionMapper
    )
}
