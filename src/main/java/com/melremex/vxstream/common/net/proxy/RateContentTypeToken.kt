/*
 * Retains the generic Response<Any> type at runtime for gson.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken

class RateContentTypeToken : TypeToken<com.melremex.vxstream.common.net.model.Response<Any>>()
