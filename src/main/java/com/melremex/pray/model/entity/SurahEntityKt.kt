package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.SurahListViewEntity

/**
 * A null id becomes the string "null" through toString(). juzId and id always carry the same
 * value.
 */
fun SurahEntity.toJuzListViewEntity(): SurahListViewEntity {
    return SurahListViewEntity(
        juzId = this.id.toString(),
        id = this.id.toString(),
        text = this.text ?: "",
        transliteration = this.transliteration ?: "",
        textAR = this.textAR ?: "",
        verseCount = this.verseCount ?: 0
    )
}
