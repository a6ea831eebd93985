package com.melremex.pray.model.viewEntity

/**
 * A heading row in the verse list: a recitation or a surah of the juz, by id and title.
 */
data class VerseHeaderViewEntity(
    val id: String,
    val title: String
)
