/*
 * Outcome of a single purchase: the buyer's user data and exactly one receipt on success, or the
 * failure cause.
 */
package com.melremex.vxstream.common.billing.amazon.model

import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData

sealed class AmazonPurchaseResponse {
    data class Success(val data: UserData, val receipt: Receipt): AmazonPurchaseResponse()
    data class Failure(val error: Throwable): AmazonPurchaseResponse()
}
