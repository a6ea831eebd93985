/*
 * Fetches a verse list and returns the Response wrapper carrying the HTTP status. Every filter is
 * nullable and passed by name. A 2xx reply keeps its body, and any other reply is decoded from its
 * error body with Gson.
 */
package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.QuranVerseListResouece
import com.melremex.pray.net.PrayEndpoint
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson

suspend fun verseListByIdRetry(
        endpoint: PrayEndpoint,
        juzNo: Int?,
        suraId: Int?,
        pageNo: Int?,
        langCode: String?,
        recitationId: Int?
): Response<QuranVerseListResouece> {
    // The first endpoint parameter keeps its default value
    val response =
            endpoint.getVerseListById(
                    juzNo = juzNo,
                    suraId = suraId,
                    pageNo = pageNo,
                    langCode = langCode,
                    recitationId = recitationId)
    val typeToken = object : TypeToken<Response<QuranVerseListResouece>>() {}
    val converter = GsonResponseBodyConverter<Response<QuranVerseListResouece>>(
            gson, gson.getAdapter(typeToken))

    val code = response.code()
    // A 2xx reply with a null body falls back to Response.error(), and the status is still copied
    // in.
    return if (code in 200..299) {
        (response.body() ?: Response.error()).copy(code = code)
    } else {
        // A non-2xx reply without an error body yields Response.error() with no status copied in.
        response.errorBody()
                ?.let { converter.convert(it).copy(code = code) }
                ?: Response.error()
    }
}
