/*
 * Captures ResponseModel<Any> as a runtime type so Gson can resolve an adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response as ResponseModel

class ResetPasswordV2TypeToken:
    TypeToken<ResponseModel<Any>>()
