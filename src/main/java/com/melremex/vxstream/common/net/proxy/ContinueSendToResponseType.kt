/*
 * Gson type token that keeps the generic Response<CWDelay> type for decoding the plain continue
 * call's error bodies.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.net.model.Response

class ContinueSendToResponseType : TypeToken<Response<CWDelay>>()
