/*
 * Nullable c and f Doubles, each filled from the matching JSON key.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemperatureMinEntity(
    @Json(name = "c")
    val c: Double?,
    @Json(name = "f")
    val f: Double?
)
