/*
 * Captures Response<Boolean> through TypeToken so that Gson can resolve its adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

internal class RemoveFavoriteSerieResponseType : TypeToken<Response<Boolean>>()
