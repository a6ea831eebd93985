/*
 * Holds a method code and an Int title read from JSON, plus a mutable isSelected flag that
 * defaults to false.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrayMethodEntity(
    @Json(name = "code") val code: String? = null,
    @Json(name = "title") val title: Int? = null,
    var isSelected: Boolean = false
)
