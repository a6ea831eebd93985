/*
 * Holds a titled list of latest-play items for one widget; viewallVisibility is true unless the
 * caller passes false.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

import com.melremex.vxstream.common.model.DashboardWidgetType

data class WidgetPlayLatestContentsViewEntity(
    val id: String,
    val title: String,
    val items: List<WidgetPlayLatestItemViewEntity>,
    val viewallVisibility: Boolean = true,
    val type: DashboardWidgetType
)
