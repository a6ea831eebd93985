/*
 * Subclassing TypeToken keeps the generic Response<List<Series>> type at runtime for
 * gson.getAdapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Series

class MoreLikeThisContentIdServicesTypeToken : TypeToken<com.melremex.vxstream.common.net.model.Response<List<Series>>>()
