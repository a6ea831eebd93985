/*
 * Holds optional display settings for an on-screen logo: position, region, size and opacity
 * values. No property has a default, so Moshi's generated adapter fills any absent key with null.
 * Instances can also be written to a Parcel.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OnScreenModel(
    @Json(name = "logo")
    val logo: String?,
    @Json(name = "positionX")
    val positionX: Double?,
    @Json(name = "positionY")
    val positionY: Double?,
    @Json(name = "regionX")
    val regionX: String?,
    @Json(name = "regionY")
    val regionY: String?,
    @Json(name = "sizeWidth")
    val sizeWidth: Int?,
    @Json(name = "sizeHeight")
    val sizeHeight: Int?,
    @Json(name = "opacity")
    val opacity: Double?,
    @Json(name = "opacityController")
    val opacityController: Int?
) : Parcelable
