/*
 * Captures Response<List<Country>> at runtime so Gson can build a matching adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.net.model.Response

internal class CountriesResponseTypeToken : TypeToken<Response<List<Country>>>()
