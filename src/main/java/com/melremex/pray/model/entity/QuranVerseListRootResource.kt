/*
 * Plain data holder bundling a verse list with its header, recitation, audio URL and image URL;
 * only items and imageUrl are non-null.
 */
package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.HeaderInfoViewEntity
import com.melremex.pray.model.viewEntity.VerseHeaderViewEntity
import com.melremex.pray.model.viewEntity.VersesItemListViewEntity

data class QuranVerseListRootResource(
    val headerInfo: HeaderInfoViewEntity?,
    val recitation: VerseHeaderViewEntity?,
    val items: List<VersesItemListViewEntity>,
    val audioUrl: String?,
    val imageUrl: String
)
