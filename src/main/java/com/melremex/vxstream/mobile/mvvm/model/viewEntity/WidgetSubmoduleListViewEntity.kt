/*
 * Holds one widget's id, its ordered submodule items and its DashboardWidgetType; equality
 * compares all three, including the item list.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

import com.melremex.vxstream.common.model.DashboardWidgetType
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity

data class WidgetSubmoduleListViewEntity(
    val id: String,
    val items: List<WidgetSubmoduleItemViewEntity>,
    val type: DashboardWidgetType
)
