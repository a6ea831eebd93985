/*
 * Holds one recitation with a required numeric id and name, both non-null.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecitationEntity(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
)
