/*
 * Calls the languages endpoint once and folds both outcomes into one Response whose code holds the
 * HTTP status.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.LanguageEntity
import com.melremex.vxstream.common.net.ContentEndpoint
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson

internal suspend fun getLanguagesChecked(endpoint: ContentEndpoint): Response<List<LanguageEntity>> {

    val response = endpoint.getLanguages()
    // LanguagesResponseToken keeps the generic List<LanguageEntity> type, so Gson can build the
    // error body's elements as LanguageEntity.
    val converter = GsonResponseBodyConverter<Response<List<LanguageEntity>>>(
            gson, gson.getAdapter(LanguagesResponseToken()))

    val code = response.code()

    // Any 2xx counts as success; a 2xx with no body, e.g. 204, becomes Response.error() copied
    // with code 204.
    return when (code) {
        in 200..299 -> (response.body() ?: Response.error()).copy(code = code)
        else -> {
            val error = response.errorBody()
            when (error) {
                // Without an error body the status is dropped.
                null -> Response.error()
                else -> converter.convert(error).copy(code = code)
            }
        }
    }


}
