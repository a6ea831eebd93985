/*
 * Root of the surah list payload: the "items" array and the header info, both optional.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurahRootEntity(
  @Json(name = "items")
  val surahList: List<SurahEntity>? = emptyList(),
  @Json(name = "headerInfo")
  val headerInfo: DuaCategoryHeaderInfoEntity? = null
)
