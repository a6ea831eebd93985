// Stand-in for the unserved com.batoulapps.adhan2 library: per-prayer minute adjustments.
package com.batoulapps.adhan2

data class PrayerAdjustments(
    val fajr: Int = 0,
    val sunrise: Int = 0,
    val dhuhr: Int = 0,
    val asr: Int = 0,
    val maghrib: Int = 0,
    val isha: Int = 0
) {

    internal fun toServed() = com.batoulapps.adhan.PrayerAdjustments(fajr, sunrise, dhuhr, asr, maghrib, isha)

    internal companion object {
        fun of(served: com.batoulapps.adhan.PrayerAdjustments) = PrayerAdjustments(
            served.fajr, served.sunrise, served.dhuhr, served.asr, served.maghrib, served.isha
        )
    }
}
