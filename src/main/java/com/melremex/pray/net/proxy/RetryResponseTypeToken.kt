/*
 * A concrete subclass, so Gson can read the generic Response<Any> type.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

class RetryResponseTypeToken : TypeToken<Response<Any>>()
