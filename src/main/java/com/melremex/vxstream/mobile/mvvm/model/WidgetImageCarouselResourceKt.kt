/*
 * Maps each carousel resource to a view item, turning the Int id into text and null URLs into
 * empty strings; a null id becomes the text "null".
 */
@file:JvmName("WidgetImageCarouselResourceKt")

package com.melremex.vxstream.mobile.mvvm.model

import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetImageCarouselItemViewEntity

fun List<WidgetImageCarouselResource>.toWidgetImageCarouselViewEntity(): List<WidgetImageCarouselItemViewEntity> {
    return this.map {
        WidgetImageCarouselItemViewEntity(
            id = it.id.toString(),
            imageUrl = it.imageUrl ?: "",
            routeUrl = it.routeUrl ?: ""
        )
    }
}
