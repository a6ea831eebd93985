/*
 * Groups lists of features and periods with a promo code action, all nullable so Moshi can read
 * any subset. EMPTY supplies a shared all-null instance.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPlansEntity(
    @Json(name = "features")
    val features: List<Feature>? = null,

    @Json(name = "periods")
    val periods: List<Period>? = null,

    @Json(name = "promoCodeAction")
    val promoCodeAction: PlayAction? = null
) {

    companion object {
        val EMPTY = SubscriptionPlansEntity()
    }
}
