/*
 * Bookmarked verse record that Moshi reads and writes through a generated adapter.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkedItem(
    val parentSurahName: String?,
    val suraId: Int,
    val verseId: Int,
    val verseNo: Int,
)
