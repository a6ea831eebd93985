/*
 * Holds a section's title, view mode and app ids, each optional and null by default, readable from
 * JSON and passable in Android Parcels.
 */
package com.melremex.vxstream.mobile.mvvm.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SectionArrayEntity(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "viewMode")
    val viewMode: String? = null,
    @Json(name = "appIds")
    val appIds: List<Long>? = null,
) : Parcelable
