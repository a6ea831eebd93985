/*
 * Gson TypeToken subclass that keeps Response<List<Series>> generics available at runtime for
 * adapter lookup.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Response

internal class MoreLikeThisSeriesTypeToken : TypeToken<Response<List<Series>>>()
