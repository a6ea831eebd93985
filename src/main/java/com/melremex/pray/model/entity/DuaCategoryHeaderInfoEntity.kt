/*
 * Holds an optional page title read from JSON and maps it to a header view entity.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.viewEntity.DuasCategoryHeaderInfoViewEntity

@JsonClass(generateAdapter = true)
data class DuaCategoryHeaderInfoEntity(
    @Json(name = "pageTitle") val pageTitle: String? = null,
)

/**
 * Works on a null receiver too, and gives an empty title in that case.
 */
fun DuaCategoryHeaderInfoEntity?.toViewEntity() = DuasCategoryHeaderInfoViewEntity(
    this?.pageTitle.orEmpty()
)
