/*
 * Gson TypeToken that keeps Response<Any>'s generic argument after erasure.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

class SendFireBasePushTokenResponseType : TypeToken<Response<Any>>()
