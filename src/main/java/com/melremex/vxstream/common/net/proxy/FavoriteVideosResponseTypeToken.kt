/*
 * Captures Response<List<Series>> as a runtime Gson type for the favorite-videos error-body
 * converter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Response

class FavoriteVideosResponseTypeToken : TypeToken<Response<List<Series>>>()
