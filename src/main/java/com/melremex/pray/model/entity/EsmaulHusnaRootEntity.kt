package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, and initial is held apart from the names list.
 */
@JsonClass(generateAdapter = true)
data class EsmaulHusnaRootEntity(
    @param:Json(name = "headerInfo")
    val headerInfo: HeaderInfoEntity?,
    @param:Json(name = "initial")
    val initial: EsmaulHusnaEntity?,
    @param:Json(name = "names")
    val names: List<EsmaulHusnaEntity>?,
    @param:Json(name = "audioUrl")
    val audioUrl: String?,
)
