/*
 * Request body carrying an optional promo code that defaults to null.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPlanPromoCodeRequest(
    @Json(name = "promoCode")
    val promoCode: String? = null,
)
