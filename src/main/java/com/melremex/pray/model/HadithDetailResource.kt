/*
 * Moshi model for a hadith detail response: a required header and hadith, plus an optional title,
 * read and written by HadithDetailResourceJsonAdapter.
 */
package com.melremex.pray.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.entity.HadithsDetailEntity
import com.melremex.pray.model.entity.HeaderInfoDetailEntity

@JsonClass(generateAdapter = true)
data class HadithDetailResource(
    @Json(name = "headerInfo")
    val headerInfo: HeaderInfoDetailEntity,
    @Json(name = "hadith")
    val hadith: HadithsDetailEntity,
    @Json(name = "hadithTitle")
    val hadithTitle: String?
)
