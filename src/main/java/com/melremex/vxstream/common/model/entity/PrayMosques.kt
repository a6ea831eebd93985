/*
 * Describes a place with an id, a name, coordinates and an optional address for Moshi. The mutable
 * isSelected flag defaults to false, and EMPTY supplies a blank placeholder.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrayMosques(
  @Json(name = "id") val id: String,
  @Json(name = "name") val name: String,
  @Json(name = "latitude") val latitude: Double,
  @Json(name = "longitude") val longitude: Double,
  @Json(name = "address") val address: String? = null,
  var isSelected: Boolean = false
) {
  companion object {
    val EMPTY = PrayMosques("", "", 0.0, 0.0, null, false)
  }
}
