/*
 * Keeps the generic type Response<List<Breakdown>> at runtime so that Gson can look up a matching
 * adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.net.model.Response

class BreakdownsResponseType : TypeToken<Response<List<Breakdown>>>()
