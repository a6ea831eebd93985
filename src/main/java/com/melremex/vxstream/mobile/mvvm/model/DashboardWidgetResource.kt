/*
 * Holds one dashboard widget as read from JSON and maps it to a view entity, replacing a missing
 * title with an empty string and resolving the widgetType text through
 * DashboardWidgetType.getDashboardWidgetType.
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.model.DashboardWidgetType
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.DashboardWidgetViewEntity

@JsonClass(generateAdapter = true)
data class DashboardWidgetResource(
    val id: Int,
    val title: String?,
    val bgImage: String?,
    val widgetType: String,
) {
    fun toDashboardWidgetViewEntity() =
        DashboardWidgetViewEntity(
            id = id,
            title = title ?: "",
            widgetType = DashboardWidgetType.getDashboardWidgetType(widgetType),
            bgImage = bgImage,
        )
}
