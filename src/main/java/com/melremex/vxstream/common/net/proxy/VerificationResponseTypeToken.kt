/*
 * Captures the full generic type Response<Token> so Gson can build a matching adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.net.model.Response

class VerificationResponseTypeToken : TypeToken<Response<Token>>()
