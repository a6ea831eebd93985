package com.melremex.vxstream.common.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The prayer days of several days at once, with the method they were computed with.
 */
@Parcelize
data class MultiplePrayEntity(
    @Json(name = "prayers")
    val prayerDays: List<Prayers>? = null,
    @Json(name = "prayerMethod")
    val prayerMethod: PrayerMethod? = null
) : Parcelable
