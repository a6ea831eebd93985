/*
 * Requests the daily verse, which is typed as HadithEntity, and returns a single Response carrying
 * the HTTP status. The error body is parsed only when the status falls outside 200 to 299.
 */
package com.melremex.pray.net.proxy

import com.melremex.pray.model.entity.HadithEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Executes on the daily verse endpoint and returns a [Response].
 *
 * @return a [Response] as [HadithEntity].
 */
suspend fun PrayEndpointProxyImp.dailyVerseResponse(): Response<HadithEntity> {
  val response = endpoint.getDailyVerse()
  val adapter = gson.getAdapter(DailyVerseResponseType())
  // The converter is built on each call, but it is used only in the failure branch below.
  val converter: Converter<ResponseBody, Response<HadithEntity>> =
      GsonResponseBodyConverter(gson, adapter)
  val code = response.code()

  // The status is copied onto whichever Response is chosen, except the fallback used when a
  // failing reply has no error body.
  return if (code in 200..299) (response.body() ?: Response.error()).copy(code = code)
  else response.errorBody()?.let { converter.convert(it)!!.copy(code = code) } ?: Response.error()
}
