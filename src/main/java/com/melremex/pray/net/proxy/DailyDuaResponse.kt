/*
 * Calls the daily dua endpoint and folds its reply into one Response of HadithEntity that carries
 * the HTTP status: 2xx replies keep the parsed body, and other statuses are parsed from the error
 * body.
 */
package com.melremex.pray.net.proxy

import com.melremex.pray.model.entity.HadithEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Executes on the daily dua endpoint and returns a [Response].
 *
 * @return a [Response] as [HadithEntity].
 */
suspend fun PrayEndpointProxyImp.dailyDuaResponse(): Response<HadithEntity> {
  val response = endpoint.getDailyDua()
  val adapter = gson.getAdapter(DailyDuaResponseType())
  val converter: Converter<ResponseBody, Response<HadithEntity>> =
      GsonResponseBodyConverter(gson, adapter)
  val code = response.code()

  // Example: a 204 with no body gives Response.error() stamped with code 204, while a 500 without
  // an error body returns Response.error() with its code left unset.
  return if (code in 200..299) (response.body() ?: Response.error()).copy(code = code)
  else response.errorBody()?.let { converter.convert(it)!!.copy(code = code) } ?: Response.error()
}
