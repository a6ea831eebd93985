/*
 * Captures the generic type Response<SurahRootEntity> as a TypeToken subclass, so Gson can read it
 * at runtime.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.entity.SurahRootEntity
import com.melremex.vxstream.common.net.model.Response

class SurahRootResponseType : TypeToken<Response<SurahRootEntity>>()
