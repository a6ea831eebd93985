/*
 * Bundles a record and its verse items into a Parcelable; @Parcelize generates the parcel code,
 * and transliterationVisibility defaults to true.
 */
package com.melremex.pray.model.viewEntity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VersesItemListViewEntity(
    val id: Int,
    val textAR: String,
    val text: String,
    val transliteration: String,
    val verseCount: Int,
    val verses: List<VerseItemViewEntity>, val transliterationVisibility: Boolean = true

) : Parcelable
