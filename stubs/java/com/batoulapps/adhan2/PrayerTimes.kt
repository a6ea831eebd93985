// Stand-in for the unserved com.batoulapps.adhan2 library: a day's prayer times, computed by the served com.batoulapps.adhan 1.2.1.
package com.batoulapps.adhan2

import com.batoulapps.adhan2.data.DateComponents
import java.util.Date
import kotlinx.datetime.Instant

class PrayerTimes(
    val coordinates: Coordinates,
    val date: DateComponents,
    val calculationParameters: CalculationParameters
) {

    private val served = com.batoulapps.adhan.PrayerTimes(
        coordinates.toServed(), date.toServed(), calculationParameters.toServed()
    )

    // The served library leaves every time null when the day cannot be computed (e.g. near the
    // poles); that is an error here, where the times are never null.
    val fajr: Instant = instantOf(served.fajr)
    val sunrise: Instant = instantOf(served.sunrise)
    val dhuhr: Instant = instantOf(served.dhuhr)
    val asr: Instant = instantOf(served.asr)
    val maghrib: Instant = instantOf(served.maghrib)
    val isha: Instant = instantOf(served.isha)

    /** The prayer whose time has begun at [time]; NONE before fajr. */
    fun currentPrayer(time: Instant): Prayer =
        Prayer.valueOf(served.currentPrayer(Date(time.toEpochMilliseconds())).name)

    /** Null for NONE. */
    fun timeForPrayer(prayer: Prayer): Instant? =
        served.timeForPrayer(com.batoulapps.adhan.Prayer.valueOf(prayer.name))?.let { instantOf(it) }

    // The served times carry the milliseconds of the clock at computing time: they are dropped.
    private fun instantOf(time: Date?): Instant =
        Instant.fromEpochSeconds(checkNotNull(time) { "no prayer times on $date at $coordinates" }.time / 1000)
}
