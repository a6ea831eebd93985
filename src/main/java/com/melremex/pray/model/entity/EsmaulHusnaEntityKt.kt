/*
 * Maps a parsed name to its view entity, dropping audioTime.
 */
@file:JvmName("EsmaulHusnaEntityKt")

package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.EsmaulHusnaViewEntity

fun EsmaulHusnaEntity.toViewEntity() = EsmaulHusnaViewEntity(
    id = id,
    text = text,
    textAR = textAR,
    transliteration = transliteration
)
