/*
 * Subclassing TypeToken captures Response<List<Breakdown>> despite erasure, which lets Gson build
 * an adapter for it.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.net.model.Response

class BreakdwonsByCodeResponseType : TypeToken<Response<List<Breakdown>>>()
