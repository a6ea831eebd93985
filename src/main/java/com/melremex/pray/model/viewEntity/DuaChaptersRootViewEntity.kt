/*
 * Groups a header, a list of dua items and a single chapter title item.
 */
package com.melremex.pray.model.viewEntity

data class DuaChaptersRootViewEntity(
    val headerInfo: HeaderInfoViewEntity,
    val duas: List<DuaItemViewEntity>,
    val chapters: DuaChapterTitleItemViewEntity
)
