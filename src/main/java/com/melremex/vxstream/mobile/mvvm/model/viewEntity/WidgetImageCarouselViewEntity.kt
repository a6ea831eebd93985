/*
 * Groups a carousel's ordered items under one id, tagged with the dashboard widget type.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

import com.melremex.vxstream.common.model.DashboardWidgetType

data class WidgetImageCarouselViewEntity(
    val id: String,
    val items: List<WidgetImageCarouselItemViewEntity>,
    val type: DashboardWidgetType
)
