/*
 * Immutable data holder that pairs a numeric chapter id with its display title.
 */
package com.melremex.pray.model.viewEntity

data class ChapterViewEntity(
    val id: Int,
    val title: String
)
