/*
 * Captures the generic Response<List<Series>> type at runtime so gson can supply a matching
 * adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Series

class MoreLikeThisContentTypeToken : TypeToken<com.melremex.vxstream.common.net.model.Response<List<Series>>>()
