/*
 * Holds mutable per-prayer options (description, two switches, two sound choices defaulting to
 * SoundFilterViewEntity.DEFAULT, optional before-time value), made parcelable and serializable
 * through Parcelize and a generated Moshi adapter.
 */
package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PrayerItem(
    var descText : String? = null,

    var switchParent : Boolean = false,

    var switchInTime : Boolean = false,

    var inTimeSound : SoundFilterViewEntity = SoundFilterViewEntity.DEFAULT,

    var beforeTimeValue : Int? = null,

    var beforeTimeSound : SoundFilterViewEntity = SoundFilterViewEntity.DEFAULT,

): Parcelable
