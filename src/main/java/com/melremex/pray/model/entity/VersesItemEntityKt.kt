/*
 * Maps a VersesItemEntity to its list view entity, replacing null numbers with 0 and null strings
 * with empty text.
 */
package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.VersesItemListViewEntity
import com.melremex.vxstream.common.model.BookmarkedItem

/**
 * The verse list is mapped with the item-level transliteration, and a null result becomes an empty
 * list.
 */
fun VersesItemEntity.toVerseItemViewEntity(
    quranTransliterationEnabled: Boolean,
    bookmarkedList: List<BookmarkedItem>
): VersesItemListViewEntity =
    VersesItemListViewEntity(
        id = id ?: 0,
        textAR = textAR.orEmpty(),
        text = text.orEmpty(),
        transliteration = transliteration.orEmpty(),
        verseCount = verseCount ?: 0,
        verses = verses.toListVerseSectionViewEntity(
            quranTransliterationEnabled,
            bookmarkedList,
            transliteration
        ) ?: listOf(),
        transliterationVisibility = quranTransliterationEnabled
    )
