package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.DuasGenreItemViewEntity

/**
 * Null title and imageUrl become empty strings; chapterCount is passed on as text.
 */
fun DuaCategoryEntity.toDuasGenreItemViewEntity() = DuasGenreItemViewEntity(
    id, title.orEmpty(), chapterCount.toString(), imageUrl.orEmpty()
)
