package com.melremex.vxstream.common.billing;

import com.melremex.vxstream.common.billing.model.PurchaseResponse;

/**
 * Receives the outcome of a purchase flow started through BillingManager.
 */
public interface PurchaseCallback {
    void onPurchaseResponse(PurchaseResponse purchaseResponse);
}
