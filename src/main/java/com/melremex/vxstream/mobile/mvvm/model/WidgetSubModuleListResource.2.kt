package com.melremex.vxstream.mobile.mvvm.model

import android.graphics.Color

import com.melremex.vxstream.common.model.getRecyclerViewPositionType
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity

/**
 * Maps each resource to a row entity. A null bgColor uses the fixed default "#E6E9EC".
 * Color.parseColor throws IllegalArgumentException on a malformed colour string.
 */
fun List<WidgetSubModuleListResource>.toWidgetSubModuleListViewEntity(): List<WidgetSubmoduleItemViewEntity> {
    // Position type and divider both depend on the item's index, and the last row gets no divider.
    // An empty list gives an empty result.
    return this.map { item ->
        WidgetSubmoduleItemViewEntity(
            id = item.id.toString(),
            type = item.type,
            title = item.title,
            iconURL = item.iconImage,
            bgColor = Color.parseColor(item.bgColor ?: "#E6E9EC"),
            itemClickUrl = item.routeUrl,
            borderWidth = item.borderColor,
            recyclerViewPositionType = getRecyclerViewPositionType(

                index = this.indexOf(item),
                listSize = this.size,
            ),
            showDivider = this.indexOf(item) != this.size - 1,
        )
    }
}
