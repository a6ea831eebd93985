package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

/**
 * Specifies the type of the [Response]<String> response object
 * returned from the forgot password api method.
 *
 */
internal class ForgotPasswordResponseType : TypeToken<Response<String>>()
