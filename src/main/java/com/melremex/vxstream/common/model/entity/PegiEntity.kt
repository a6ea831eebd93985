/*
 * Holds one Pegi entry with four optional fields, read from JSON keys of the same names and
 * passable between Android components as a Parcelable.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PegiEntity(
        @Json(name = "description") val description: String?,
        @Json(name = "id") val id: Int?,
        @Json(name = "imageUrl") val imageUrl: String?,
        @Json(name = "text") val text: String?
) : Parcelable
