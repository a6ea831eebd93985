/*
 * Exposes ResponseModel<Any> as a runtime generic type for Gson adapter lookup.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response as ResponseModel

class SendAppRatingTypeToken:
    TypeToken<ResponseModel<Any>>()
