/*
 * Maps a SurahEntity to a list view item and uses the id text as both index and id.
 */
package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.SurahListViewEntity

fun SurahEntity.toJuzListViewEntity(): SurahListViewEntity {
    return SurahListViewEntity(
        index = this.id.toString(),
        id = this.id.toString(),
        title = this.text ?: "",
        subTitle = this.transliteration ?: "",
        originalText = this.textAR ?: "",
        verseCount = this.verseCount ?: 0
    )
}
