/*
 * Geocoding reply: return code, description and an optional list of sites, all defaulting to null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodingResponse(

	val returnCode: String? = null,

	val sites: List<SitesItem>? = null,

	val returnDesc: String? = null
)
