/*
 * Carries an optional rating, three optional string lists and an optional phone string; every
 * field defaults to null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Poi(
  val rating: Double? = null,
  val poiTypes: ArrayList<String>? = null,
  val childrenNodes: ArrayList<String>? = null,
  val hwPoiTypes: ArrayList<String>? = null,
  val internationalPhone: String? = null,
)
