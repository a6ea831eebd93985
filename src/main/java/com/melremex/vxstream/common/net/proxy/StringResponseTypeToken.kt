/*
 * Preserves Response<String> past type erasure for StringResponseMapper's Gson adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

internal class StringResponseTypeToken : TypeToken<Response<String>>()
