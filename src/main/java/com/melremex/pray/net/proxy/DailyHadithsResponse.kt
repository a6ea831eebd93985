/*
 * Fetches daily hadiths and returns them as a Response of HadithEntity whose code field holds the
 * HTTP status. For non-2xx replies, the error body is decoded with a Gson converter built from
 * this call's own TypeToken.
 */
package com.melremex.pray.net.proxy

import com.melremex.pray.model.entity.HadithEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Executes on the daily hadiths endpoint and returns a [Response].
 *
 * @return a [Response] as [HadithEntity].
 */
suspend fun PrayEndpointProxyImp.dailyHadithsResponse(): Response<HadithEntity> {
  val response = endpoint.getDailyHadiths()
  // The TypeToken subclass keeps the generic Response<HadithEntity> type at runtime, so Gson can
  // build the matching adapter.
  val adapter = gson.getAdapter(DailyHadithsResponseType())
  val converter: Converter<ResponseBody, Response<HadithEntity>> =
      GsonResponseBodyConverter(gson, adapter)
  val code = response.code()

  return if (code in 200..299) (response.body() ?: Response.error()).copy(code = code)
  else response.errorBody()?.let { converter.convert(it)!!.copy(code = code) } ?: Response.error()
}
