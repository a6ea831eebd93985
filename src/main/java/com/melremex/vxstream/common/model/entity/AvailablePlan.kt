/*
 * Holds one plan offer read from JSON. Every field is nullable, so an absent key or a JSON null
 * leaves that field null instead of causing a failure.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property replacementMode is read from and written to the JSON key prorationMode, so renaming
 * either side alone breaks the mapping.
 */
@JsonClass(generateAdapter = true)
data class AvailablePlan(
    @Json(name = "featureHtml") val featureHtml: String?,
    @Json(name = "footerHtml") val footerHtml: String?,
    @Json(name = "gatewayPackage") val gatewayPackage: String?,
    @Json(name = "payAction") val payAction: PlayAction?,
    @Json(name = "period") val period: String?,
    @Json(name = "periodTitle") val periodTitle: String?,
    @Json(name = "planCode") val planCode: String?,
    @Json(name = "price") val price: Price?,
    @Json(name = "planTitle") val planTitle: String?,
    @Json(name = "gatewayCode") val gatewayCode: String?,
    @Json(name = "prorationMode") val replacementMode: String?,
    @Json(name = "upgrade") val upgrade: Boolean?
)
