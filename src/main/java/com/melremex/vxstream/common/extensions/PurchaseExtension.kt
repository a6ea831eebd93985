/*
 * Converts store purchase records into restore-purchase request bodies. Each Google Play Billing
 * Purchase becomes one RestorePurchase, and an Amazon history success becomes a single request
 * holding the user id and all receipt ids.
 */
package com.melremex.vxstream.common.extensions

import com.android.billingclient.api.Purchase
import com.melremex.vxstream.common.billing.amazon.model.AmazonPurchaseHistoryResponse
import com.melremex.vxstream.common.model.request.RestorePurchase
import com.melremex.vxstream.common.model.request.RestorePurchaseAmazon

fun List<Purchase>.toRestorePurchaseRequest(): List<RestorePurchase> {
    return this.map { purchase ->
        val orderID = purchase.orderId
        val packageName = purchase.packageName
        
        // Only the first SKU is sent, and a purchase that lists none gets an empty product id.
        val skuProductId = purchase.skus.firstOrNull() ?: ""
        
        // The purchase token is passed in the developerPayload position of the request.
        val developerPayload = purchase.purchaseToken 
        val isAcknowledged = purchase.isAcknowledged
        val isAutoRenewing = purchase.isAutoRenewing
        val status = purchase.purchaseState
        val purchaseDate = purchase.purchaseTime

        RestorePurchase(orderID, packageName, skuProductId, purchaseDate, status, developerPayload, isAutoRenewing, isAcknowledged)
    }
}

fun AmazonPurchaseHistoryResponse.Success.toRestorePurchaseAmazonRequest(): RestorePurchaseAmazon {

    val uId = this.data.userId
    val receiptItem = this.receipts.map { it.receiptId }

    return RestorePurchaseAmazon(uId,receiptItem)

}
