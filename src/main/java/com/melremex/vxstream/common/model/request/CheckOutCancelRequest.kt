/*
 * Request body with optional subscription, product and payment gateway codes, each defaulting to
 * null.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckOutCancelRequest(
    val subscriptionExtIdentifier: String? = null,
    val productCode: String? = null,
    val paymentGatewayCode: String? = null
)
