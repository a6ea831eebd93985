/*
 * Holds an optional southwest and northeast Location as two corners, read from JSON keys of the
 * same names.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Viewport(
    @Json(name = "southwest")
    val southwest: Location? = null,
    @Json(name = "northeast")
    val northeast: Location? = null)
