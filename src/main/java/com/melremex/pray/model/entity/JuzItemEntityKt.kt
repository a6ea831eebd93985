/*
 * Maps each Juz entity to a header view entity, with a null text or item list becoming empty.
 */
@file:JvmName("JuzItemEntityKt")

package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.JuzHeaderViewEntity

fun List<JuzItemEntity>.toViewEntity() = map {
    JuzHeaderViewEntity(
        id = it.id.toString(),
        title = it.text.orEmpty(),
        item = it.suras.toListJuzViewEntity(it.id) ?: emptyList()
    )
}
