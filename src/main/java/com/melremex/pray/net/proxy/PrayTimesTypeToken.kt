/*
 * Subclassing TypeToken keeps the full generic type Response<PrayEntity> at runtime, so Gson can
 * resolve it.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.entity.PrayEntity
import com.melremex.vxstream.common.net.model.Response

class PrayTimesTypeToken : TypeToken<Response<PrayEntity>>()
