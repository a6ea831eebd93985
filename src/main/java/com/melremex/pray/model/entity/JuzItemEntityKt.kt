@file:JvmName("JuzItemEntityKt")

package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.JuzHeaderViewEntity

/**
 * A null id becomes the title "null". Null text gives an empty juzTitle, and null suras give an
 * empty list.
 */
fun List<JuzItemEntity>.toViewEntity() = map {
    JuzHeaderViewEntity(
        title = it.id.toString(),
        juzTitle = it.text.orEmpty(),
        quran = it.suras.toListJuzViewEntity(it.id) ?: emptyList()
    )
}
