/*
 * Holds one prayer item's settings: a description, two switches, in-time and before-time sounds,
 * and an optional before-time value. It is Parcelable and has a generated Moshi adapter.
 */
package com.melremex.vxstream.common.model.viewEntity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PrayerItem(
    var descText: String? =null,
    var switchParent: Boolean =false,
    var switchInTime: Boolean = false,
    var inTimeSound: SoundFilterViewEntity = SoundFilterViewEntity.DEFAULT,
    var beforeTimeValue: Int? = null,
    var beforeTimeSound: SoundFilterViewEntity = SoundFilterViewEntity.DEFAULT,
) : Parcelable
