/*
 * A geocoding site result whose fields are all nullable and default to null, with a Moshi adapter
 * generated for it.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SitesItem(

	val formatAddress: String? = null,

	val address: GeocodingAddress? = null,

	val aoiFlag: Boolean? = null,

	val name: String? = null,

	val siteId: String? = null
)
