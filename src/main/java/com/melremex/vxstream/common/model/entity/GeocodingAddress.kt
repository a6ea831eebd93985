/*
 * Holds the address parts of a geocoding result; each is a nullable String defaulting to null,
 * with a Moshi-generated adapter.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodingAddress(

	val country: String? = null,

	val city: String? = null,

	val countryCode: String? = null,

	val tertiaryAdminArea: String? = null,

	val postalCode: String? = null,

	val adminArea: String? = null,

	val subAdminArea: String? = null
)
