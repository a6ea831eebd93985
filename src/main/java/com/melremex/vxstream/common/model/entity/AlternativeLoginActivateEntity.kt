/*
 * Holds an activation code, a QR code URL and a ttl number parsed from JSON, all nullable with
 * null defaults; EMPTY has every field null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlternativeLoginActivateEntity(
    @Json(name = "activationCode")
    val activationCode: String? = null,
    @Json(name = "qrCodeUrl")
    val qrCodeUrl: String? = null,
    @Json(name = "ttl")
    val ttl: Int? = null
) {
    companion object {
        val EMPTY  = AlternativeLoginActivateEntity()
    }
}
