/*
 * Captures ResponseModel<Boolean> as a runtime type so Gson can build its adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response as ResponseModel

class PublicOtpVerificationTypeToken:
    TypeToken<ResponseModel<Boolean>>()
