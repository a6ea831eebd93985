/*
 * Display data for one surah row; position type, divider visibility and juz id are optional and
 * default to null, false and null.
 */
package com.melremex.pray.model.viewEntity

import com.melremex.vxstream.common.model.RecyclerViewPositionType

data class SurahListViewEntity(
    val id: String,
    val index: String,
    val title: String,
    val subTitle: String,
    val originalText: String,
    val verseCount: Int,
    val recyclerViewPositionType: RecyclerViewPositionType? = null,
    val dividerVisibility: Boolean = false,
    val juzId: Int? = null
)
