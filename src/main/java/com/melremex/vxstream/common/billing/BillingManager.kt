/*
 * Contract for a Play Billing manager that is itself the listener for the billing client's
 * purchase updates, connection state, product details and acknowledgement results. Callers
 * register purchase, SKU and connection callbacks to receive those outcomes and remove them when
 * they are no longer interested. They ask for SKU details, purchases, upgrades and token checks
 * through the methods below.
 */
package com.melremex.vxstream.common.billing

import android.app.Activity

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import io.reactivex.disposables.Disposable

interface BillingManager : PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener, AcknowledgePurchaseResponseListener {

    fun loadSkuDetailsFor(skuKey: String)
    fun checkIfPurchaseValid(token: String)
    fun checkIfSkuLoaded(skuKey: String): Boolean
    fun loadPurchaseFlowIfSkuAvailable(activity: Activity, skuKey: String)
    /**
     * The returned Disposable lets the caller cancel the pending query, for example when its
     * screen goes away.
     */
    fun getPurchasedSubscriptions(callback: (List<Purchase>) -> Unit): Disposable
    /**
     * replacementMode is a nullable mode name; BillingUtils.GetReplacementMode turns such a name
     * into an integer code.
     */
    fun upgradeSubscription(activity: Activity, newSkuKey: String, oldpurchaseToken: String, replacementMode: String?)

    fun removePurchaseCallback(callback: PurchaseCallback)
    fun removeSkuCallback(callback: SkuCallback)
    fun removeConnectionCallback(callback: ConnectionCallback)

    fun destroy()

    fun addPurchaseCallback(callback: PurchaseCallback)
    fun addSkuCallback(callback: SkuCallback)
    fun addConnectionCallback(callback: ConnectionCallback)
}
