/*
 * Pairs header information with a list of chapter-of-dua items.
 */
package com.melremex.pray.model.viewEntity

data class DuaChaptersViewEntity(
    val headerInfo: HeaderInfoViewEntity,
    val chapters: List<ChaptersOfDuaItemViewEntity>
)
