/*
 * Fetches the dua chapters of one category and wraps them in a Response of DuaChaptersEntity
 * stamped with the HTTP status. The success and failure branches follow the same body or
 * error-body rule as the other proxy calls.
 */
package com.melremex.pray.net.proxy

import com.melremex.pray.model.entity.DuaChaptersEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Executes on the duas endpoint and returns a [Response].
 *
 * @return a [Response] as [DuaChaptersEntity].
 */
suspend fun PrayEndpointProxyImp.duaListResponse(
    categoryId: Int
): Response<DuaChaptersEntity> {
  // categoryId is passed to the endpoint unchanged, with no range check here.
  val response = endpoint.getDuaList(categoryId)
  val adapter = gson.getAdapter(DuaListResponseType())
  val converter: Converter<ResponseBody, Response<DuaChaptersEntity>> =
      GsonResponseBodyConverter(gson, adapter)
  val code = response.code()

  return if (code in 200..299) (response.body() ?: Response.error()).copy(code = code)
  else response.errorBody()?.let { converter.convert(it)!!.copy(code = code) } ?: Response.error()
}
