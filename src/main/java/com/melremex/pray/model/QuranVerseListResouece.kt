/*
 * Describes a verse-list payload in which every field may be missing, and converts it to a root
 * view entity. The conversion passes the transliteration flag and bookmark list to each verse
 * item, replaces missing items with an empty list and a missing image URL with an empty string,
 * while header, recitation and audio URL stay nullable.
 */
package com.melremex.pray.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melremex.pray.model.entity.HeaderInfo
import com.melremex.pray.model.entity.RecitationEntity
import com.melremex.pray.model.entity.VersesItemEntity
import com.melremex.pray.model.entity.QuranVerseListRootResource
import com.melremex.pray.model.entity.toVerseItemViewEntity
import com.melremex.pray.model.entity.toViewEntity as toRecitationViewEntity
import com.melremex.vxstream.common.model.BookmarkedItem

/**
 * All fields are nullable, so the generated adapter accepts payloads lacking any of them.
 */
@JsonClass(generateAdapter = true)
data class QuranVerseListResouece(
    @Json(name = "headerInfo")
    val headerInfo: HeaderInfo?,
    @Json(name = "recitation")
    val recitation: RecitationEntity?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "items")
    val items: List<VersesItemEntity>?,
    @Json(name = "audioUrl")
    val audioUrl: String?,
)

/**
 * Extension function to convert QuranVerseListResouece (DTO) to QuranVerseListRootResource (ViewEntity)
 */
fun QuranVerseListResouece.toViewEntity(
    isEnableTransliteration: Boolean,
    bookmarkIds: List<BookmarkedItem>,
): QuranVerseListRootResource =
    QuranVerseListRootResource(
        headerInfo = headerInfo?.toHeaderInfoViewEntity(),
        recitation = recitation?.toRecitationViewEntity(),
        items = items?.map { it.toVerseItemViewEntity(isEnableTransliteration, bookmarkIds) } ?: emptyList(),
        audioUrl = audioUrl,
        imageUrl = imageUrl ?: "",
    )
