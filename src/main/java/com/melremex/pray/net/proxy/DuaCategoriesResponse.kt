/*
 * Loads the dua categories as a Response of DuaCategoryRootEntity. A success takes the Retrofit
 * body as is, and a failure decodes the error body into the same Response shape, so callers read
 * both cases the same way.
 */
package com.melremex.pray.net.proxy

import com.melremex.pray.model.entity.DuaCategoryRootEntity
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Executes on the dua categories endpoint and returns a [Response].
 *
 * @return a [Response] as [DuaCategoryRootEntity].
 */
suspend fun PrayEndpointProxyImp.duaCategoriesResponse(): Response<DuaCategoryRootEntity> {
  val response = endpoint.getDuaCategories()
  // The adapter targets the full Response<DuaCategoryRootEntity> wrapper, so the error JSON must
  // match that wrapper's shape.
  val adapter = gson.getAdapter(DuaCategoriesResponseType())
  val converter: Converter<ResponseBody, Response<DuaCategoryRootEntity>> =
      GsonResponseBodyConverter(gson, adapter)
  val code = response.code()

  return if (code in 200..299) (response.body() ?: Response.error()).copy(code = code)
  else response.errorBody()?.let { converter.convert(it)!!.copy(code = code) } ?: Response.error()
}
