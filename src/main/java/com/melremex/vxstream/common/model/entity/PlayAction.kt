/*
 * Holds an action type with optional button and warning texts, Parcelable and JSON-mapped by
 * property name; only actionType lacks a default, so every caller must pass it.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PlayAction(
    @Json(name = "actionType") val actionType: String?,
    @Json(name = "buttonText") val buttonText: String? = null,
    @Json(name = "warningText") val warningText: String? = null,
    @Json(name = "warningTitle") val warningTitle: String? = null
) : Parcelable
