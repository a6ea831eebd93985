/*
 * Captures Response<List<Series>> as a runtime Gson type, since subclassing TypeToken keeps
 * generics that erasure drops.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Response

class FavoriteSeriesResponseTypeToken : TypeToken<Response<List<Series>>>()
