package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.DuasByChapterResource
import com.melremex.pray.model.HadithDetailResource
import com.melremex.pray.model.HadithResource
import com.melremex.pray.model.QuranJuzResource
import com.melremex.pray.model.entity.EsmaulHusnaRootEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson

/**
 * Every method repeats the same status and body mapping, varying only the payload type.
 */
internal class PrayEndpointProxyImp : PrayEndpointProxy() {
    override suspend fun getDuaListByChapter(chapterId: Int, duaId: Int?): Response<DuasByChapterResource> {
        val _response = endpoint.getDuaListByChapter(chapterId, duaId)
        // The anonymous subclass keeps the full generic type Response<DuasByChapterResource> at
        // runtime; a plain class token would lose the type argument to erasure, and the error body
        // could not be parsed into the typed model.
        val typeToken = object : TypeToken<Response<DuasByChapterResource>>() {}
        val adapter = gson.getAdapter(typeToken)
        val errorConverter = GsonResponseBodyConverter(gson = gson, adapter = adapter)
        val code = _response.code()
        // The range covers 200 through 299, so 204 counts as success. A null body becomes
        // Response.error(), but it still carries the HTTP status.
        return if (code in 200 until 300) {
            (_response.body() ?: Response.error()).copy(code = code)
        } else {
            // A non-2xx body is parsed into the same Response shape as a success, and its code is
            // replaced with the HTTP status. With no error body, Response.error() is returned as
            // is, without the status copied in.
            _response.errorBody()?.let { errorConverter.convert(it).copy(code = code) } ?: Response.error()
        }
    }

    override suspend fun getEsmaulHusnas(): Response<EsmaulHusnaRootEntity> {
        val _response = endpoint.getEsmaulHusnas()
        val typeToken = object : TypeToken<Response<EsmaulHusnaRootEntity>>() {}
        val adapter = gson.getAdapter(typeToken)
        val errorConverter = GsonResponseBodyConverter(gson = gson, adapter = adapter)
        val code = _response.code()
        return if (code in 200 until 300) {
            (_response.body() ?: Response.error()).copy(code = code)
        } else {
            _response.errorBody()?.let { errorConverter.convert(it).copy(code = code) } ?: Response.error()
        }
    }

    override suspend fun getHadithDetail(id: Int): Response<HadithDetailResource> {
        val _response = endpoint.getHadithDetail(id)
        val typeToken = object : TypeToken<Response<HadithDetailResource>>() {}
        val adapter = gson.getAdapter(typeToken)
        val errorConverter = GsonResponseBodyConverter(gson = gson, adapter = adapter)
        val code = _response.code()
        return if (code in 200 until 300) {
            (_response.body() ?: Response.error()).copy(code = code)
        } else {
            _response.errorBody()?.let { errorConverter.convert(it).copy(code = code) } ?: Response.error()
        }
    }

    override suspend fun getHadits(): Response<HadithResource> {
        val _response = endpoint.getHadiths()
        val typeToken = object : TypeToken<Response<HadithResource>>() {}
        val adapter = gson.getAdapter(typeToken)
        val errorConverter = GsonResponseBodyConverter(gson = gson, adapter = adapter)
        val code = _response.code()
        return if (code in 200 until 300) {
            (_response.body() ?: Response.error()).copy(code = code)
        } else {
            _response.errorBody()?.let { errorConverter.convert(it).copy(code = code) } ?: Response.error()
        }
    }

    override suspend fun getJuzList(): Response<QuranJuzResource> {
        val _response = endpoint.getJuzList()
        val typeToken = object : TypeToken<Response<QuranJuzResource>>() {}
        val adapter = gson.getAdapter(typeToken)
        val errorConverter = GsonResponseBodyConverter(gson = gson, adapter = adapter)
        val code = _response.code()
        return if (code in 200 until 300) {
            (_response.body() ?: Response.error()).copy(code = code)
        } else {
            _response.errorBody()?.let { errorConverter.convert(it).copy(code = code) } ?: Response.error()
        }
    }
}
