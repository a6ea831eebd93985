/*
 * Turns verse entities into list view entities, replacing missing texts with empty strings and
 * missing numbers with 0. The list form maps each verse together with its index, so every item
 * gets a position type computed from its index and the list size. An item is marked as bookmarked
 * when any bookmark has the same sura id and verse id.
 */
@file:JvmName("VerseEntityKt")

package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.VerseItemViewEntity
import com.melremex.vxstream.common.model.BookmarkedItem
import com.melremex.vxstream.common.model.RecyclerViewPositionType
import com.melremex.vxstream.common.model.getRecyclerViewPositionType

fun VerseEntity.toVerseSectionViewEntity(
    recyclerViewPositionType: RecyclerViewPositionType,
    quranTransliterationEnabled: Boolean,
    bookmarkedList: List<BookmarkedItem>,
    parentSurahtransliteration: String?,
) = VerseItemViewEntity(
    id = id.toString(),
    arabicText = textAR ?: "",
    meaningText = text ?: "",
    transliterationText = transliteration ?: "",
    pathOnQuran = "${suraId}:${verseNo ?: 0}",
    recyclerViewPositionType = recyclerViewPositionType,
    audioTime = audioTime,
    pageNo = pageNo ?: 0,
    transliterationVisibility = quranTransliterationEnabled,
    suraId = suraId,
    isBookmarked = bookmarkedList.any { bookmarkedItem -> bookmarkedItem.suraId == suraId && bookmarkedItem.verseId == id },
    parentTranslitarationSurah = parentSurahtransliteration ?: "",
    verseNo = verseNo ?: 0
)

/**
 * A null receiver returns null rather than an empty list, and an empty list returns an empty list.
 */
fun List<VerseEntity>?.toListVerseSectionViewEntity(
    quranTransliterationEnabled: Boolean,
    bookmarkedList: List<BookmarkedItem>,
    parentTransliteration: String?
) = this?.mapIndexed { index: Int, verseEntity: VerseEntity ->
    verseEntity.toVerseSectionViewEntity(
        recyclerViewPositionType = getRecyclerViewPositionType(index, this.size),
        quranTransliterationEnabled = quranTransliterationEnabled,
        bookmarkedList = bookmarkedList,
        parentSurahtransliteration = parentTransliteration
    )
}
