package com.melremex.pray.model

import com.melremex.pray.model.entity.QuranVerseListRootResource
import com.melremex.pray.model.entity.toVerseItemViewEntity
import com.melremex.pray.model.entity.toViewEntity as toRecitationViewEntity
import com.melremex.vxstream.common.model.BookmarkedItem

/**
 * Extension function to convert QuranVerseListResouece (DTO) to QuranVerseListRootResource (ViewEntity)
 */
fun QuranVerseListResouece.toViewEntity(
    quranTransliterationEnabled: Boolean,
    bookmarkedList: List<BookmarkedItem>,
): QuranVerseListRootResource =
    QuranVerseListRootResource(
        headerInfo = headerInfo?.toHeaderInfoViewEntity(),
        recitation = recitation?.toRecitationViewEntity(),
        items = items?.map { it.toVerseItemViewEntity(quranTransliterationEnabled, bookmarkedList) } ?: emptyList(),
        audioUrl = audioUrl,
        imageUrl = imageUrl ?: "",
    )
