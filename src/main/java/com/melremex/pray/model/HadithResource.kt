/*
 * Holds a parsed hadith payload: one header object and the hadith entries, both required when read
 * from JSON.
 */
package com.melremex.pray.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.entity.HadithEntity
import com.melremex.pray.model.entity.HeaderInfoEntity

@JsonClass(generateAdapter = true)
data class HadithResource(

    @Json(name = "headerInfo")
    val headerInfo: HeaderInfoEntity,
    @Json(name = "hadiths")
    val hadiths: List<HadithEntity>,
)
