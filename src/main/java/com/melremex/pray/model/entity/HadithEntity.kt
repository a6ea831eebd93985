/*
 * Holds one hadith as read from JSON, with each property bound to the key of the same name; every
 * field is nullable.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HadithEntity(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "source")
    val source: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "routeUrl")
    val routeUrl: String?
)
