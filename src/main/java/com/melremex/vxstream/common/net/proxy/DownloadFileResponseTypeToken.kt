/*
 * Captures Response<Any> as a runtime Gson type, so the payload is read without a fixed class.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

class DownloadFileResponseTypeToken : TypeToken<Response<Any>>()
