/*
 * Declares a one-method callback that receives an AmazonSkuResponse via onSkueResponse.
 */
package com.melremex.vxstream.common.billing.amazon;

import com.melremex.vxstream.common.billing.amazon.model.AmazonSkuResponse;

public interface AmazonSkuCallback {
    void onSkueResponse(AmazonSkuResponse amazonSkuResponse);
}
