/*
 * Maps parsed dua records to view entities, replacing each null text field with an empty string.
 */
@file:JvmName("DuaItemEntityKt")

package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.DuaItemViewEntity

/**
 * A null id becomes the string "null".
 */
fun List<DuaItemEntity>.toDuaItemViewEntity(): List<DuaItemViewEntity> {
    return map {
        DuaItemViewEntity(
            id = it.id.toString(),
            arabicText = it.textAR ?: "",
            normalText = it.text ?: "",
            referenceText = it.reference ?: "",
            duaDescription = it.transliteration ?: ""
        )
    }
}
