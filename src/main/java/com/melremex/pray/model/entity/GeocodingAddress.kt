/*
 * Holds the address parts of a geocoding result as optional strings that default to null, read and
 * written by Moshi under JSON names equal to the property names.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodingAddress(

	@Json(name="country")
	val country: String? = null,

	@Json(name="city")
	val city: String? = null,

	@Json(name="countryCode")
	val countryCode: String? = null,

	@Json(name="tertiaryAdminArea")
	val tertiaryAdminArea: String? = null,

	@Json(name="postalCode")
	val postalCode: String? = null,

	@Json(name="adminArea")
	val adminArea: String? = null,

	@Json(name="subAdminArea")
	val subAdminArea: String? = null
)
