/*
 * Declares a one-method callback that receives an AmazonPurchaseHistoryResponse through
 * onPurchaseResponse.
 */
package com.melremex.vxstream.common.billing.amazon;

import com.melremex.vxstream.common.billing.amazon.model.AmazonPurchaseHistoryResponse;

public interface AmazonPurchaseHistoryCallback {
    void onPurchaseResponse(AmazonPurchaseHistoryResponse amazonPurchaseHistoryResponse);
}
