/*
 * Holds a recitation's nullable id, name and image URL, which Moshi maps to JSON keys of the same
 * names.
 */
package com.melremex.pray.model.viewEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuranRecitationResource(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "imageUrl") val imageUrl: String?
)
