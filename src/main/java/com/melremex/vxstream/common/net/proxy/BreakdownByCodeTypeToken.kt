/*
 * Captures Response<Breakdown> as a full generic type, so Gson can pick its adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.net.model.Response

class BreakdownByCodeTypeToken : TypeToken<Response<Breakdown>>() {

}
