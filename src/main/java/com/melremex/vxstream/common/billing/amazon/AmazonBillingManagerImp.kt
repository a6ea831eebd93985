/*
 * Bridges the Amazon Appstore purchasing SDK to the app's own listeners. Request methods start
 * asynchronous PurchasingService calls, and the SDK later hands the results to this object's
 * on...Response methods. Each of those maps the request status to a Success or Failure model and
 * passes it to every callback in the matching list. register must run first, because it installs
 * this object as the SDK's purchasing listener; until then no response method is reached. The
 * shared state is four callback lists and a product map, so callers add their callback before
 * issuing a request and remove it when done.
 */
package com.melremex.vxstream.common.billing.amazon

import android.content.Context
import android.util.Log

import com.amazon.device.drm.LicensingListener
import com.amazon.device.drm.LicensingService
import com.amazon.device.drm.model.LicenseResponse
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.Product
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse
import com.melremex.vxstream.common.billing.amazon.model.AmazonPurchaseHistoryResponse
import com.melremex.vxstream.common.billing.amazon.model.AmazonPurchaseResponse
import com.melremex.vxstream.common.billing.amazon.model.AmazonSkuResponse
import com.melremex.vxstream.common.billing.amazon.model.AmazonUserDataResponse
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, every injection point shares the same callback lists and product map, so a
 * callback added in one screen also hears responses to requests made from another.
 */
@Singleton
class AmazonBillingManagerImp @Inject constructor(
        private val context: Context,
        private val activeUser: Variable<User>)
    : AmazonBillingManager {

    /**
     * Accumulates every product from successful product-data responses, keyed by SKU string; a
     * later response for the same SKU replaces the earlier entry.
     */
    private val skues by lazy { hashMapOf<String, Product>() }
    /**
     * Each list holds a callback at most once, because the add methods skip duplicates, and
     * dispatch walks it in order of registration.
     */
    private val skuCallbacks by lazy { arrayListOf<AmazonSkuCallback>() }
    private val purchaseCallbacks by lazy { arrayListOf<AmazonPurchaseCallback>() }
    private val userCallbacks by lazy { arrayListOf<AmazonUserCallback>() }
    private val purchaseHistoryCallbacks by lazy { arrayListOf<AmazonPurchaseHistoryCallback>() }

    // The manager itself receives the purchasing callbacks, not the listener passed in.
    override fun register(mcontext: Context, purchasingListener: PurchasingListener) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.register")
        // Passing this rather than purchasingListener routes every SDK response into the overrides
        // below.
        PurchasingService.registerListener(mcontext, this)
        // The licensing result is only logged; nothing here waits on it or blocks purchasing when
        // the license check fails.
        LicensingService.verifyLicense(mcontext, object : LicensingListener {
            override fun onLicenseCommandResponse(response: LicenseResponse?) {
                Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.onLicenseCommandResponse")
                Log.d("AmazonBillingManagerImp", "p0 = [${response}]")
                Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp Appstore SDK Mode: ${LicensingService.getAppstoreSDKMode()}")
            }
        })

    }

    override fun getUserInformation() {
        // getUserData returns only a request id, which is logged; the user data itself arrives
        // later in onUserDataResponse.
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp userIrd ${PurchasingService.getUserData()}")
    }

    override fun getPurchaseUpdates(value: Boolean) {
        // The flag goes straight to the SDK, and the receipts arrive in onPurchaseUpdatesResponse.
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp getPurchaseUpdates ${PurchasingService.getPurchaseUpdates(value)}")
    }

    override fun loadSkuDetailsFor(skuKey: String) {
        // Requesting a one-element set means onProductDataResponse, which reports only the first
        // product, reports this SKU.
        PurchasingService.getProductData(mutableSetOf(skuKey))
    }


    override fun loadPurchaseFlowIfSkuAvailable(skuKey: String) {
        // The purchase starts without consulting skues; an unknown SKU comes back as INVALID_SKU
        // in onPurchaseResponse.
        PurchasingService.purchase(skuKey)
    }

    override fun onUserDataResponse(userDataResponse: UserDataResponse?) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.onUserDataResponse")
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp userDataResponse = [${userDataResponse}]")
        // A null response makes the safe call yield null, which the null branch turns into an
        // "ERROR" failure.
        when (userDataResponse?.requestStatus) {
            UserDataResponse.RequestStatus.SUCCESSFUL -> {
                dispatchUserDataResponse(AmazonUserDataResponse.Success(userDataResponse.userData))
            }
            UserDataResponse.RequestStatus.FAILED -> {
                dispatchUserDataResponse(AmazonUserDataResponse.Failure(Throwable("FAILED")))
            }
            UserDataResponse.RequestStatus.NOT_SUPPORTED -> {
                dispatchUserDataResponse(AmazonUserDataResponse.Failure(Throwable("NOT_SUPPORTED")))
            }
            null -> dispatchUserDataResponse(AmazonUserDataResponse.Failure(Throwable("ERROR")))
        }
    }

    override fun onProductDataResponse(productdataResponse: ProductDataResponse?) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.onProductDataResponse")
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp productdataResponse = [${productdataResponse}]")
        when (productdataResponse?.requestStatus) {
            ProductDataResponse.RequestStatus.SUCCESSFUL -> {
                // Stored before dispatch, so a callback reacting to the response can already find
                // the product in the map.
                skues.putAll(productdataResponse.productData)
                // Only one product is reported; if several SKUs were requested, the rest reach
                // callbacks only through the map, and which one comes first depends on the map's
                // iteration order.
                val product = productdataResponse.productData.values.firstOrNull()
                if (product != null) {
                    dispatchSkuResponse(AmazonSkuResponse.Success(product))
                } else {
                    // A successful status with an empty product map, for example when no requested
                    // SKU is known to the store, is reported as an "EMPTY DATA" failure.
                    dispatchSkuResponse(AmazonSkuResponse.Failure(Throwable("EMPTY DATA")))
                }
            }
            ProductDataResponse.RequestStatus.FAILED -> {
                dispatchSkuResponse(AmazonSkuResponse.Failure(Throwable("FAILED")))
            }
            ProductDataResponse.RequestStatus.NOT_SUPPORTED -> {
                dispatchSkuResponse(AmazonSkuResponse.Failure(Throwable("NOT_SUPPORTED")))
            }
            null -> {
                dispatchSkuResponse(AmazonSkuResponse.Failure(Throwable("ERROR")))
            }
        }
    }

    override fun onPurchaseResponse(purchaseResponse: PurchaseResponse?) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.onPurchaseResponse")
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp purchaseResponse = [${purchaseResponse}]")
        when (purchaseResponse?.requestStatus) {
            PurchaseResponse.RequestStatus.SUCCESSFUL -> {
                // The receipt is marked fulfilled with Amazon before any callback runs, and even
                // when no purchase callback is registered.
                PurchasingService.notifyFulfillment(purchaseResponse.receipt.receiptId, FulfillmentResult.FULFILLED)
                dispatchPurchaseResponse(AmazonPurchaseResponse.Success(purchaseResponse.userData, purchaseResponse.receipt))
            }
            PurchaseResponse.RequestStatus.FAILED -> {
                dispatchPurchaseResponse(AmazonPurchaseResponse.Failure(Throwable("FAILED")))
            }
            PurchaseResponse.RequestStatus.NOT_SUPPORTED -> {
                dispatchPurchaseResponse(AmazonPurchaseResponse.Failure(Throwable("NOT_SUPPORTED")))
            }
            PurchaseResponse.RequestStatus.INVALID_SKU -> {
                dispatchPurchaseResponse(AmazonPurchaseResponse.Failure(Throwable("INVALID_SKU")))
            }
            PurchaseResponse.RequestStatus.ALREADY_PURCHASED -> {
                dispatchPurchaseResponse(AmazonPurchaseResponse.Failure(Throwable("ALREADY_PURCHASED")))
            }
            null -> {
                dispatchPurchaseResponse(AmazonPurchaseResponse.Failure(Throwable("ERROR")))
            }
        }
    }

    override fun onPurchaseUpdatesResponse(purchaseUpdatesResponse: PurchaseUpdatesResponse) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.onPurchaseUpdatesResponse")
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp purchaseUpdatesResponse = [${purchaseUpdatesResponse}]")
        // The parameter is non-null here, so unlike the other responses there is no null branch.
        when (purchaseUpdatesResponse.requestStatus) {
            PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL -> {
                // The whole receipt list from this response is handed over in one Success,
                // together with the user data.
                dispatchPurchaseHistoryResponse(AmazonPurchaseHistoryResponse.Success(purchaseUpdatesResponse.userData, purchaseUpdatesResponse.receipts))
            }
            PurchaseUpdatesResponse.RequestStatus.FAILED -> {
                // Failure statuses of a purchase-updates request go to the purchase callbacks, not
                // the purchase-history callbacks, so history listeners only ever receive Success.
                dispatchPurchaseResponse(AmazonPurchaseResponse.Failure(Throwable("FAILED")))
            }
            PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED -> {
                dispatchPurchaseResponse(AmazonPurchaseResponse.Failure(Throwable("NOT_SUPPORTED")))
            }
        }
    }

    override fun addUserDataCallback(callback: AmazonUserCallback) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.addUserDataCallback")
        // Relies on the callback's equals, so adding an equal callback twice still leaves one
        // entry and one notification per dispatch.
        if (!userCallbacks.contains(callback)) {
            userCallbacks.add(callback)
        }
    }

    override fun removeUserDataCallback(callback: AmazonUserCallback) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.removeUserDataCallback")
        // Removing a callback that was never added is a no-op.
        if (userCallbacks.contains(callback)) {
            userCallbacks.remove(callback)
        }
    }

    override fun addSkuCallback(callback: AmazonSkuCallback) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.addSkuCallback")
        if (!skuCallbacks.contains(callback)) {
            skuCallbacks.add(callback)
        }
    }

    override fun removeSkuCallback(callback: AmazonSkuCallback) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.removeSkuCallback")
        if (skuCallbacks.contains(callback)) {
            skuCallbacks.remove(callback)
        }
    }

    override fun addPurchaseCallback(callback: AmazonPurchaseCallback) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.addPurchaseCallback")
        if (!purchaseCallbacks.contains(callback)) {
            purchaseCallbacks.add(callback)
        }
    }

    override fun removePurchaseCallback(callback: AmazonPurchaseCallback) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.removePurchaseCallback")
        if (purchaseCallbacks.contains(callback)) {
            purchaseCallbacks.remove(callback)
        }
    }

    override fun addPurchaseHistoryCallback(callback: AmazonPurchaseHistoryCallback) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.addPurchaseHistoryCallback")
        if (!purchaseHistoryCallbacks.contains(callback)) {
            purchaseHistoryCallbacks.add(callback)
        }
    }

    override fun removePurchaseHistoryCallback(callback: AmazonPurchaseHistoryCallback) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.removePurchaseHistoryCallback")
        if (purchaseHistoryCallbacks.contains(callback)) {
            purchaseHistoryCallbacks.remove(callback)
        }
    }

    private fun dispatchSkuResponse(response: AmazonSkuResponse) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.dispatchSkuResponse")
        // With no registered callbacks the response is dropped; nothing is queued for callbacks
        // added later.
        if (!skuCallbacks.isEmpty()) {
            skuCallbacks.forEach { it.onSkueResponse(response) }
        }
    }

    private fun dispatchPurchaseResponse(response: AmazonPurchaseResponse) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.dispatchPurchaseResponse")
        // Purchase callbacks also receive the purchase-updates failures sent from
        // onPurchaseUpdatesResponse.
        if (!purchaseCallbacks.isEmpty()) {
            purchaseCallbacks.forEach { it.onPurchaseResponse(response) }
        }
    }

    private fun dispatchPurchaseHistoryResponse(response: AmazonPurchaseHistoryResponse) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.dispatchPurchaseHistoryResponse")
        // Only reached with Success responses, because the purchase-updates failures are
        // dispatched elsewhere.
        if (!purchaseHistoryCallbacks.isEmpty()) {
            purchaseHistoryCallbacks.forEach { it.onPurchaseResponse(response) }
        }
    }

    private fun dispatchUserDataResponse(response: AmazonUserDataResponse) {
        Log.d("AmazonBillingManagerImp", "AmazonBillingManagerImp.dispatchUserDataResponse")
        // Every user-data outcome, including the null-response "ERROR" case, ends here.
        if (!userCallbacks.isEmpty()) {
            userCallbacks.forEach { it.onUserDataResponse(response) }
        }
    }


}
