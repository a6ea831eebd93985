/*
 * Holds one carousel image; isAd is mutable and stays null unless set later.
 */
package com.melremex.vxstream.mobile.mvvm.model.viewEntity

data class WidgetImageCarouselItemViewEntity(
    val id: String,
    val imageUrl: String,
    val routeUrl: String?,
    var isAd: Boolean? = null,
)
