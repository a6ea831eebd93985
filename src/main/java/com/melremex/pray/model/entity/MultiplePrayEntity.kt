/*
 * Maps the JSON keys prayers and prayerMethod to nullable fields that default to null, and is
 * Parcelable.
 */
package com.melremex.pray.model.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MultiplePrayEntity(
    @Json(name = "prayers")
  val prayerDays: List<Prayers>? = null,
    @Json(name = "prayerMethod")
  val prayerMethod: PrayerMethod? = null
): Parcelable
