/*
 * Pairs a resizer URL with an image domain as a JSON-mapped Parcelable value; EMPTY holds an empty
 * string in both fields.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ConfigImageResizeResource(
    @Json(name = "resizerUrl") val resizerUrl: String,
    @Json(name = "imageDomain") val imageDomain: String
) : Parcelable {
    companion object {
        val EMPTY = ConfigImageResizeResource("", "")
    }
}
