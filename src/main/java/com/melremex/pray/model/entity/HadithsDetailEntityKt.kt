/*
 * Maps a parsed hadith to view form, with id doubling as index and text as name.
 */
@file:JvmName("HadithsDetailEntityKt")

package com.melremex.pray.model.entity

fun HadithsDetailEntity.toHadithsDetailViewEntity(): HadithsDetailViewEntity {
    return HadithsDetailViewEntity(id, id, text, textAR = textAR, reference = reference)
}
