/*
 * Maps hadith entities to list rows, using -1 for a null id and an empty name for null text, and
 * hides the divider on the last row.
 */
@file:JvmName("HadithEntityKt")

package com.melremex.pray.model.entity

fun List<HadithEntity>.toHadithItemViewEntity(): List<HadithItemViewEntity> {
    return mapIndexed { i, hadith ->
        HadithItemViewEntity(
            id = hadith.id ?: -1,
            index = hadith.id ?: -1,
            name = hadith.text.orEmpty(),
            dividerVisibility = i != size - 1
        )
    }
}
