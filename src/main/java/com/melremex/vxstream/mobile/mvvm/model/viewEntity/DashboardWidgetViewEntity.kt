/*
 * Immutable dashboard widget holder; bgImage defaults to null when callers omit it.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

import com.melremex.vxstream.common.model.DashboardWidgetType

data class DashboardWidgetViewEntity(
    val id: Int,
    val title: String,
    val widgetType: DashboardWidgetType,
    val bgImage: String? = null
)
