/*
 * Holds device-limit data read from JSON by Moshi: the allowed device list plus maximum and
 * remaining counts for devices and for deletions, each nullable and defaulting to null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveDevices(
    @Json(name = "allowedDevices")
    val allowedDevices: List<DeviceEntity>? = null,
    @Json(name = "maxDeleteCount")
    val maxDeleteCount: Int? = null,
    @Json(name = "remainingDeleteCount")
    val remainingDeleteCount: Int? = null,
    @Json(name = "maxDeviceCount")
    val maxDeviceCount: Int? = null,
    @Json(name = "remainingDeviceCount")
    val remainingDeviceCount: Int? = null
) {
    companion object {
        val EMPTY = ActiveDevices()
    }
}
