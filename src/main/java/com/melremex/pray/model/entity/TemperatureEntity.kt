/*
 * Nullable c and f Double values read from JSON keys "c" and "f".
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemperatureEntity(
    @Json(name = "c")
    val c: Double?,
    @Json(name = "f")
    val f: Double?
)
