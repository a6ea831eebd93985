package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so the generated adapter accepts objects with any of these keys
 * missing.
 */
@JsonClass(generateAdapter = true)
data class WidgetImageCarouselResource(
    @Json(name = "id") val id: Int?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "routeUrl") val routeUrl: String?
)
