/*
 * Models a product lookup outcome: ProductDetails on success or a Throwable on failure.
 */
package com.melremex.vxstream.common.billing.model

import com.android.billingclient.api.ProductDetails

sealed class SkuResponse {
    data class Success(val data: ProductDetails) : SkuResponse()
    data class Failure(val error: Throwable) : SkuResponse()
}
