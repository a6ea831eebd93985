/*
 * Outcome of a user-data request, holding either the UserData or the error.
 */
package com.melremex.vxstream.common.billing.amazon.model

import com.amazon.device.iap.model.UserData

sealed class AmazonUserDataResponse {
    data class Success(val data: UserData): AmazonUserDataResponse()
    data class Failure(val error: Throwable): AmazonUserDataResponse()
}
