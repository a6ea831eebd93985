/*
 * Captures the full generic type of an API response wrapping a language list so Gson can resolve
 * it.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.LanguageEntity
import com.melremex.vxstream.common.net.model.Response as ApiResponse

class LanguagesTypeToken :
    TypeToken<ApiResponse<List<LanguageEntity>>>()
