/*
 * Holds a geocoding reply: return code, description and an optional list of site items.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodingResponse(

	val returnCode: String? = null,

	val sites: List<SitesItem?>? = null,

	val returnDesc: String? = null
)
