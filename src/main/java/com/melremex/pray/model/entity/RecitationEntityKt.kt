/*
 * Maps a recitation to a verse header, passing the id as decimal text.
 */
@file:JvmName("RecitationEntityKt")

package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.VerseHeaderViewEntity

fun RecitationEntity.toViewEntity() = VerseHeaderViewEntity(id.toString(), name)
