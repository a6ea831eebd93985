/*
 * Keeps Response<Any> available to Gson despite type erasure, for DeleteProfileResponseMapper.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

internal class DeleteProfileResponseTypeToken : TypeToken<Response<Any>>()
