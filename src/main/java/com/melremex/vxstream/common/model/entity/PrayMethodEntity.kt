package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// ============================================================================
// A. Pray Methods Entity
// ============================================================================

@JsonClass(generateAdapter = true)
data class PrayMethodEntity(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "title")
    val title: String? = null,
    var isSelected: Boolean = false,
)
