/*
 * Gson type token that keeps the generic Response<Any> type for decoding error bodies.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

class ViewUpdateEmailResponseType : TypeToken<Response<Any>>()
