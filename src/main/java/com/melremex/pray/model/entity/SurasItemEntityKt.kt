/*
 * Builds list view items from SurasItemEntity values and tags each one with a juzId and a flag for
 * whether its divider shows.
 */
package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.SurahListViewEntity

fun SurasItemEntity.toViewEntity(juzId:Int?,dviderVisiblty:Boolean): SurahListViewEntity {
    return SurahListViewEntity(
        index = this.id.toString(),
        id = this.id.toString(),
        title = this.text ?: "",
        subTitle = this.transliteration ?: "",
        originalText = this.textAR ?: "",
        verseCount = this.verseCount ?: 0,
        dividerVisibility=dviderVisiblty,
        juzId = juzId
    )
}
// The divider is hidden on the last item of the list.
fun List<SurasItemEntity>?.toListJuzViewEntity(juzId:Int?): List<SurahListViewEntity>? {
    // For three items, indices 0 and 1 get true and index 2 gets false; a null list gives null.
    return this?.mapIndexed{index,surah->surah.toViewEntity(juzId,index!=this.size-1)}
}
