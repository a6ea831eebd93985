/*
 * JSON model of a site whose five fields are all nullable and default to null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SitesItem(
    val formatAddress: String? = null,
    val address: GeocodingAddress? = null,
    val aoiFlag: Boolean? = null,
    val name: String? = null,
    val siteId: String? = null
)
