/*
 * Geocoding request with nullable language, location and radius, none defaulted; Moshi generates
 * its JSON adapter.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodingRequest(

	@Json(name="language")
	val language: String?,

	@Json(name="location")
	val location: Location?,

	@Json(name="radius")
	val radius: Int?
)
