/*
 * Holds one prayer's mutable settings: description, two switches, two sounds and an optional
 * before-time value.
 */
package com.melremex.pray.model.viewEntity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates the JSON adapter and Parcelize the Parcelable code; every field has a default,
 * so PrayerItem() is valid.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PrayerItem(
    var descText: String? = null,
    var switchParent: Boolean = false,
    var switchInTime: Boolean = false,
    var inTimeSound: SoundFilterViewEntity = SoundFilterViewEntity.DEFAULT,
    var beforeTimeValue: Int? = null,
    var beforeTimeSound: SoundFilterViewEntity = SoundFilterViewEntity.DEFAULT
) : Parcelable
