/*
 * Declares a one-method callback through which an AmazonPurchaseResponse is handed to a listener.
 */
package com.melremex.vxstream.common.billing.amazon;

import com.melremex.vxstream.common.billing.amazon.model.AmazonPurchaseResponse;

public interface AmazonPurchaseCallback {
    void onPurchaseResponse(AmazonPurchaseResponse amazonPurchaseResponse);
}
