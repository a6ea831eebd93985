/*
 * Wraps the Play Billing client for subscription products and passes its asynchronous results to
 * registered callbacks. The client is built and connected when the singleton is constructed, and
 * the setup result sets connectionState. That flag gates loading product details, acknowledging,
 * launching purchase flows and upgrades. Product details returned after loadSkuDetailsFor are
 * cached in mProductList, so a purchase or upgrade for a product can only start after its details
 * have loaded. Purchase results arrive in onPurchasesUpdated and go to every purchase callback,
 * while getPurchasedSubscriptions asks the store for owned subscriptions through an Rx stream
 * delivered on the main thread.
 */
package com.melremex.vxstream.common.billing

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.melremex.vxstream.common.billing.model.PurchaseResponse
import com.melremex.vxstream.common.billing.model.SkuResponse
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so each injector component shares one client connection and one set of
 * callback lists.
 */
@Singleton
class BillingManagerImp @Inject constructor(
    private val context: Context,
    private val activeUser: Variable<User>
) : BillingManager, BillingClientStateListener,
    PurchasesUpdatedListener,
    ProductDetailsResponseListener, AcknowledgePurchaseResponseListener {

    /**
     * Filled only by onAcknowledgePurchaseResponse, and only with OK results.
     */
    private val billings: ArrayList<BillingResult> by lazy { arrayListOf() }
    /**
     * Product details are appended on every OK details response and never removed, so loading the
     * same id twice stores it twice and lookups take the first match.
     */
    private val mProductList: ArrayList<ProductDetails> by lazy { arrayListOf() }
    /**
     * Purchases reported by onPurchasesUpdated accumulate here for the life of the singleton.
     */
    private val purchases: ArrayList<Purchase> by lazy { arrayListOf() }
    /**
     * True only between an OK setup result and a disconnect or destroy; checked before every store
     * request except the purchase query in getPurchasedSubscriptions.
     */
    private val connectionState: AtomicBoolean = AtomicBoolean(false)
    private val skuCallbacks: ArrayList<SkuCallback> by lazy { arrayListOf() }
    private val purchaseCallbacks: ArrayList<PurchaseCallback> by lazy { arrayListOf() }
    private val connectionCallbacks: ArrayList<ConnectionCallback> by lazy { arrayListOf() }
    /**
     * Built lazily but first touched in init. Pending purchases are enabled for one-time products,
     * and this class is set as the listener, so every purchase update lands in onPurchasesUpdated.
     */
    private val client: BillingClient by lazy {
        BillingClient.newBuilder(context)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener(this)
            .build()
    }

    /**
     * Starts the connection at construction, which works because the property delegates above are
     * declared first and already exist when this runs. Nothing in this class restarts the
     * connection after onBillingServiceDisconnected, so gated requests stay off until a new setup
     * finishes.
     */
    init {
        client.startConnection(this)
    }

    /**
     * The contains check keeps each callback (compared by equals) at most once, so a screen that
     * registers twice still gets one call per response.
     */
    override fun addPurchaseCallback(callback: PurchaseCallback) {
        if (!purchaseCallbacks.contains(callback)) {
            purchaseCallbacks.add(callback)
        }
    }

    override fun addSkuCallback(callback: SkuCallback) {
        if (!skuCallbacks.contains(callback)) {
            skuCallbacks.add(callback)
        }
    }

    override fun addConnectionCallback(callback: ConnectionCallback) {
        if (!connectionCallbacks.contains(callback)) {
            connectionCallbacks.add(callback)
        }
    }

    /**
     * Removing a callback that was never registered does nothing.
     */
    override fun removeSkuCallback(callback: SkuCallback) {
        if (skuCallbacks.contains(callback)) {
            skuCallbacks.remove(callback)
        }
    }

    override fun removePurchaseCallback(callback: PurchaseCallback) {
        if (purchaseCallbacks.contains(callback)) {
            purchaseCallbacks.remove(callback)
        }
    }

    override fun removeConnectionCallback(callback: ConnectionCallback) {
        if (connectionCallbacks.contains(callback)) {
            connectionCallbacks.remove(callback)
        }
    }

    /**
     * The client calls this for every purchase flow result. With OK and, say, two purchases, both
     * are stored but only the first is sent as Success; OK with a null or empty list is reported
     * as UpgradeOrDowngrade. Any other code becomes a Failure whose message carries the numeric
     * code and debug text, e.g. "error on purchase with code: 1 and message: ...".
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                val validPurchases = purchases ?: emptyList()
                when (validPurchases.isNotEmpty()) {
                    true -> {
                        this.purchases.addAll(validPurchases)
                        validPurchases.firstOrNull()?.run {
                            dispatchPurchaseResponse(PurchaseResponse.Success(this))
                        }
                    }

                    else -> {
                        dispatchPurchaseResponse(PurchaseResponse.UpgradeOrDowngrade())
                    }
                }
            }

            else -> {
                dispatchPurchaseResponse(
                    PurchaseResponse.Failure(
                        IOException(
                            "error on purchase with code: ${billingResult.responseCode} " +
                                    "and message: ${billingResult.debugMessage}"
                        )
                    )
                )
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        connectionState.set(false)
    }

    /**
     * Connection callbacks run only when setup succeeds, and only those registered at that moment;
     * a callback added later is not called for this connection.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        connectionState.set(billingResult.responseCode == BillingResponseCode.OK)
        if (connectionState.get()) {
            for (callback in connectionCallbacks) {
                callback.onConnected()
            }
        }
    }

    /**
     * As in onPurchasesUpdated, all products of an OK result are cached but only the first is
     * dispatched. An OK result with no products dispatches nothing, so SKU callbacks hear nothing
     * for an unknown id.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        purchases: QueryProductDetailsResult
    ) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                val validPurchases = purchases.productDetailsList
                when (validPurchases.isNotEmpty()) {
                    true -> {
                        this.mProductList.addAll(validPurchases)
                        validPurchases.firstOrNull()?.run {
                            dispatchSkuResponse(SkuResponse.Success(this))
                        }
                    }

                    else -> {
                    }
                }
            }

            else -> {
                dispatchSkuResponse(
                    SkuResponse.Failure(
                        IOException(
                            "error on sku details with code: ${billingResult.responseCode} " +
                                    "and message: ${billingResult.debugMessage}"
                        )
                    )
                )
            }
        }
    }

    /**
     * Queries one subscription product by id, and the answer arrives in onProductDetailsResponse.
     * When not connected it returns without a request or a response, so callers hear nothing.
     */
    override fun loadSkuDetailsFor(skuKey: String) {
        if (connectionState.get()) {
            val queryProductDetailsParamsProduct =
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(skuKey)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(listOf(queryProductDetailsParamsProduct))
                    .build()
            client.queryProductDetailsAsync(queryProductDetailsParams, this)
        }
    }

    /**
     * Sends an acknowledgement for this token and does no local check; the outcome goes to
     * onAcknowledgePurchaseResponse.
     */
    override fun checkIfPurchaseValid(token: String) {
        if (connectionState.get()) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(token)
                    .build()
            client.acknowledgePurchase(acknowledgePurchaseParams, this)
        }
    }

    /**
     * Only OK results are kept; a failed acknowledgement is dropped without telling any callback.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            billings.add(billingResult)
        }
    }

    /**
     * Matches only details already cached by an OK details response, so it stays false until
     * loadSkuDetailsFor has completed for that id.
     */
    override fun checkIfSkuLoaded(skuKey: String): Boolean {
        return mProductList.any { TextUtils.equals(it.productId, skuKey) }
    }

    /**
     * Needs a live connection and cached details; otherwise a Failure is dispatched to purchase
     * callbacks. The outcome of a launched flow arrives later in onPurchasesUpdated, not as a
     * return value.
     */
    override fun loadPurchaseFlowIfSkuAvailable(activity: Activity, skuKey: String) {
        if (connectionState.get() && checkIfSkuLoaded(skuKey)) {
            val productDetails = mProductList.firstOrNull { it.productId == skuKey } ?: return

            // Uses the first offer; a product without subscription offers yields null here.
            val offerToken =
                productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken

            val builder =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)

            // Only set offer token if it's non-null
            if (offerToken != null) {
                builder.setOfferToken(offerToken)
            }

            val productDetailsParamsList = listOf(builder.build())

            val billingFlowParamsBuilder =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)

            // The account id is attached only for a non-empty user that has an id, and the text is
            // prefixed exactly as written.
            if(activeUser.value != User.EMPTY && activeUser.value.userId != null) {
                billingFlowParamsBuilder.setObfuscatedAccountId("release - ${activeUser.value.userId!!}")
            }
            client.launchBillingFlow(activity, billingFlowParamsBuilder.build())
        } else {
            // No store connection or no details of the product: the purchase cannot start, so the screen hears it failed.
            dispatchPurchaseResponse(PurchaseResponse.Failure(IOException("billing is unavailable for $skuKey")))
        }
    }

    /**
     * Replaces the subscription behind oldpurchaseToken with newSkuKey. Unlike
     * loadPurchaseFlowIfSkuAvailable, it dispatches nothing when it is not connected, when the
     * product is not loaded, or when the product has no offer token; in those cases it simply
     * returns.
     */
    override fun upgradeSubscription(
        activity: Activity,
        newSkuKey: String,
        oldpurchaseToken: String,
        replacementMode: String?
    ) {
        if (connectionState.get() && checkIfSkuLoaded(newSkuKey)) {
            val newSkuDetails = mProductList.firstOrNull {
                TextUtils.equals(it.productId, newSkuKey)
            }

            newSkuDetails?.run {
                val productDetails =
                    mProductList.firstOrNull { it.productId == newSkuKey } ?: return

                // Takes the first offer's token; if the offer list or that token is null, the
                // method returns without launching a flow.
                val offerToken =
                    productDetails.subscriptionOfferDetails?.get(0)
                        ?.offerToken ?: return

                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )

                // The replacementMode string is turned into the client's replacement mode by
                // BillingUtils.GetReplacementMode.
                val data = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldpurchaseToken)
                    .setSubscriptionReplacementMode(with(BillingUtils) { replacementMode.GetReplacementMode() })
                    .build()

                val billingFlowParamsBuilder =
                    BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(data)
                        .setProductDetailsParamsList(productDetailsParamsList)

                if(activeUser.value != User.EMPTY && activeUser.value.userId != null) {
                    billingFlowParamsBuilder.setObfuscatedAccountId("release - ${activeUser.value.userId!!}")
                }

                client.launchBillingFlow(activity, billingFlowParamsBuilder.build())
            }
        }
    }

    /**
     * Asks the store for owned subscriptions each time the stream is subscribed; the query starts
     * on the main thread and the callback also runs there. On OK the list is passed through;
     * otherwise the error path logs the error and hands the callback an empty list. The returned
     * Disposable lets the caller stop the callback if the screen goes away first.
     */
    override fun getPurchasedSubscriptions(callback: (List<Purchase>) -> Unit): Disposable {
        return Observable.fromPublisher<MutableList<Purchase>> { emitter ->
            val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            client.queryPurchasesAsync(
                queryPurchasesParams,
                { billingResult, result ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        emitter.onNext(result)
                    } else {
                        emitter.onError(
                            Exception(
                                "Error querying purchases: ${billingResult.debugMessage}"
                            )
                        )
                    }
                    emitter.onComplete()
                })
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    callback.invoke(result)
                },
                { error ->
                    error.printStackTrace()
                    // the store could not be asked: no purchase is known
                    callback.invoke(emptyList())
                }
            )
    }

    /**
     * Ends the connection only while connected. Clearing the flag afterwards makes every gated
     * method return early. The callback lists are left unchanged.
     */
    override fun destroy() {
        if (connectionState.get()) {
            client.endConnection()
            connectionState.set(false)
        }
    }

    /**
     * Calls each registered SKU callback in registration order; with none registered, the response
     * is discarded.
     */
    private fun dispatchSkuResponse(skuResponse: SkuResponse) {
        when (skuCallbacks.isNotEmpty()) {
            true -> {
                for (callback in skuCallbacks) {
                    callback.onSkueResponse(skuResponse)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Sends purchase responses to each registered purchase callback in the same way; a Failure
     * dispatched while no callback is registered is lost.
     */
    private fun dispatchPurchaseResponse(purchaseResponse: PurchaseResponse) {
        when (purchaseCallbacks.isNotEmpty()) {
            true -> {
                for (callback in purchaseCallbacks) {
                    callback.onPurchaseResponse(purchaseResponse)
                }
            }

            else -> {
            }
        }
    }
}
