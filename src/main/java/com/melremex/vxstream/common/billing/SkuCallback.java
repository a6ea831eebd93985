package com.melremex.vxstream.common.billing;

import com.melremex.vxstream.common.billing.model.SkuResponse;

/**
 * Receives the product details loaded by BillingManager.loadSkuDetailsFor.
 */
public interface SkuCallback {
    void onSkueResponse(SkuResponse skuResponse);
}
