/*
 * Models a purchase outcome: a Purchase on success, a Throwable on failure, or an
 * upgrade-or-downgrade marker.
 */
package com.melremex.vxstream.common.billing.model

import com.android.billingclient.api.Purchase

sealed class PurchaseResponse {
    data class Success(val data: Purchase) : PurchaseResponse()
    data class Failure(val error: Throwable) : PurchaseResponse()
    class UpgradeOrDowngrade : PurchaseResponse()
}
