/*
 * Holds six optional strings for an in-app purchase request, each defaulting to null.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonClass

/**
 * The annotation asks Moshi to generate the matching JSON adapter.
 */
@JsonClass(generateAdapter = true)
data class InAppPurchaseRequest(
  val purchaseToken: String? = null,
  val gatewayCode: String? = null,
  val gatewayPackage: String? = null,
  val promotionCode: String? = null,
  val autoRenewPackage: String? = null,
  val receiptId: String? = null,
)
