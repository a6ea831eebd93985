/*
 * Holds one device record read from JSON: a required numeric id, a current-device flag that
 * defaults to false, and optional text fields that default to null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses the generated DeviceEntityJsonAdapter for this class, so any added, removed or
 * reordered constructor parameter changes that adapter's option indices, bit masks and reflective
 * constructor signature.
 */
@JsonClass(generateAdapter = true)
data class DeviceEntity(
    @Json(name = "appVersion") val appVersion: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "deviceId") val deviceId: String? = null,
    @Json(name = "deviceModel") val deviceModel: String? = null,
    @Json(name = "id") val id: Long,
    @Json(name = "ip") val ip: String? = null,
    @Json(name = "osVersion") val osVersion: String? = null,
    @Json(name = "userId") val userId: Int? = null,
    @Json(name = "currentDevice") val currentDevice: Boolean = false,
    @Json(name = "platformType") val platformType: String? = null,
    @Json(name = "textApp") val textApp: String? = null,
    @Json(name = "textDevice") val textDevice: String? = null,
    @Json(name = "textLocation") val textLocation: String? = null,
)
