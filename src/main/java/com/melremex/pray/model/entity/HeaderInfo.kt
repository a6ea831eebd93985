/*
 * Parsed page header whose optional title becomes a view entity, with a missing or null title
 * turned into an empty string.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.viewEntity.HeaderInfoViewEntity

@JsonClass(generateAdapter = true)
data class HeaderInfo(
    @Json(name = "pageTitle") val pageTitle: String?
) {
    fun toHeaderInfoViewEntity(): HeaderInfoViewEntity {
        return HeaderInfoViewEntity(pageTitle = pageTitle ?: "")
    }
}
