/*
 * Same shape: nullable c and f Doubles read from JSON keys "c" and "f".
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemperatureFeelEntity(
    @Json(name = "c")
    val c: Double?,
    @Json(name = "f")
    val f: Double?
)
