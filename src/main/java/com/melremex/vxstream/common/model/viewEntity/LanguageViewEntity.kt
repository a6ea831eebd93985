/*
 * Language record that Moshi can convert to and from JSON and that Android can pass inside a
 * Parcel.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LanguageViewEntity(
    val id: Int,
    val langCode: String,
    val langCode3: String,
    val title: String,
    val englishName: String,
    val translationUrl: String,
    val rtl: Boolean,
    val version: String,
    val quranEnabled: Boolean,
    val isSelected: Boolean = false
): Parcelable
