/*
 * Models a dua category response, a category list plus optional header info, and converts it to a
 * view entity.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.viewEntity.DuasCategoryRootViewEntity

@JsonClass(generateAdapter = true)
data class DuaCategoryRootEntity(
    @Json(name = "categories") val categories: List<DuaCategoryEntity>? = listOf(),
    @Json(name = "headerInfo") val headerInfo: DuaCategoryHeaderInfoEntity? = null,
)

/**
 * A null category list maps to an empty one.
 */
fun DuaCategoryRootEntity.toViewEntity() = DuasCategoryRootViewEntity(
    categories.orEmpty().map { it.toDuasGenreItemViewEntity() },
    headerInfo.toViewEntity()
)
