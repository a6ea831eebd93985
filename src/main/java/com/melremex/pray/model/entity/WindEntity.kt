/*
 * Holds wind speed in kph and mph, where a speed missing from the JSON stays null.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WindEntity(
    @Json(name = "kph")
    val kph: Double?,
    @Json(name = "mph")
    val mph: Double?
)
