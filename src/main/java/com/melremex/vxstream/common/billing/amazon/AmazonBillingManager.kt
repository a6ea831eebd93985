/*
 * Contract for an Amazon in-app purchasing manager that is also a PurchasingListener. register
 * takes a context and the listener to use. The other methods request user information, product
 * details, a purchase and purchase updates. Callers add and remove callbacks of four kinds to
 * follow the user-data, SKU, purchase and purchase-history results.
 */
package com.melremex.vxstream.common.billing.amazon

import android.content.Context

import com.amazon.device.iap.PurchasingListener

interface AmazonBillingManager : PurchasingListener {
    fun register(mcontext: Context, purchasingListener: PurchasingListener)
    fun getUserInformation()
    fun loadSkuDetailsFor(skuKey: String)
    fun loadPurchaseFlowIfSkuAvailable(skuKey: String)
    fun getPurchaseUpdates(value: Boolean)

    fun addPurchaseCallback(callback: AmazonPurchaseCallback)
    fun addUserDataCallback(callback: AmazonUserCallback)
    fun addPurchaseHistoryCallback(callback: AmazonPurchaseHistoryCallback)
    fun addSkuCallback(callback: AmazonSkuCallback)

    fun removePurchaseCallback(callback: AmazonPurchaseCallback)
    fun removeUserDataCallback(callback: AmazonUserCallback)
    fun removePurchaseHistoryCallback(callback: AmazonPurchaseHistoryCallback)
    fun removeSkuCallback(callback: AmazonSkuCallback)
}
