/*
 * Outcome of a product lookup: one Product on success, or otherwise the Throwable explaining why.
 */
package com.melremex.vxstream.common.billing.amazon.model

import com.amazon.device.iap.model.Product

sealed class AmazonSkuResponse {
    data class Success(val data: Product): AmazonSkuResponse()
    data class Failure(val error: Throwable): AmazonSkuResponse()
}
