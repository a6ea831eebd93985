/*
 * Declares a one-method callback, onUserDataResponse, that receives an AmazonUserDataResponse.
 */
package com.melremex.vxstream.common.billing.amazon;

import com.melremex.vxstream.common.billing.amazon.model.AmazonUserDataResponse;

public interface AmazonUserCallback {
    void onUserDataResponse(AmazonUserDataResponse amazonUserDataResponse);
}
