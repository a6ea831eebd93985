/*
 * Subclassing TypeToken keeps the nested Response<List<Series>> type, Series included, available
 * to Gson at runtime.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Response

internal class SearchSeriesResponseType : TypeToken<Response<List<Series>>>()
