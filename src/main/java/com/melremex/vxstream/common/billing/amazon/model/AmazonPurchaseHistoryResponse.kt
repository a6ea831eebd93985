/*
 * Result of a purchase-history query: on success, the user's data together with its receipts (a
 * list that may be empty), or otherwise the error that stopped it.
 */
package com.melremex.vxstream.common.billing.amazon.model

import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData

sealed class AmazonPurchaseHistoryResponse {
    data class Success(val data: UserData, val receipts: List<Receipt>): AmazonPurchaseHistoryResponse()
    data class Failure(val error: Throwable): AmazonPurchaseHistoryResponse()
}
