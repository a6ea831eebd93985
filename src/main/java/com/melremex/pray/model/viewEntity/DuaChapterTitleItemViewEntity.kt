/*
 * Immutable data holder for a dua chapter title item: string id, index and title.
 */
package com.melremex.pray.model.viewEntity

data class DuaChapterTitleItemViewEntity(
    val id: String,
    val index: String,
    val title: String,
)
