package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

/**
 * Specifies the type of the [Response]<Boolean> response object
 * returned from the forgot password v2 api method.
 *
 */
internal class ForgotPasswordV2ResponseType : TypeToken<Response<Boolean>>()
