/*
 * Pairs a numeric minimum version with a minimum OS version string as a JSON-mapped Parcelable
 * value; EMPTY holds zero and an empty string.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ConfigForceUpdateResource(
    @Json(name = "minVersion") val minVersion: Long,
    @Json(name = "minOsVersion") val minOsVersion: String
) : Parcelable {
    companion object {
        val EMPTY = ConfigForceUpdateResource(0, "")
    }
}
