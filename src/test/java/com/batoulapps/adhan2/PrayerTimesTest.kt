/*
 * Checks that this library's prayer times equal those of the com.batoulapps.adhan library for one
 * fixed place and date, so the result doesn't depend on the day the test runs. Both libraries get
 * the same coordinates, date and parameters, and the six times are compared as whole seconds.
 */
package com.batoulapps.adhan2

import com.batoulapps.adhan2.data.DateComponents
import org.junit.Assert.assertEquals
import org.junit.Test

class PrayerTimesTest {

    private val place = Coordinates(41.0082, 28.9784)
    private val day = DateComponents(2026, 3, 20)

    private fun assertSameTimes(params: CalculationParameters, served: com.batoulapps.adhan.CalculationParameters) {
        val times = PrayerTimes(place, day, params)
        val expected = com.batoulapps.adhan.PrayerTimes(
            com.batoulapps.adhan.Coordinates(place.latitude, place.longitude),
            com.batoulapps.adhan.data.DateComponents(day.year, day.month, day.day),
            served
        )
        // The other library's times are Dates in milliseconds; dividing by 1000 drops the
        // milliseconds so they compare with epochSeconds.
        assertEquals(
            listOf(expected.fajr, expected.sunrise, expected.dhuhr, expected.asr, expected.maghrib, expected.isha).map { it.time / 1000 },
            listOf(times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.isha).map { it.epochSeconds }
        )
    }

    @Test
    fun ummAlQuraTimesEqualTheServedLibrarys() {
        assertSameTimes(CalculationMethod.UMM_AL_QURA.parameters, com.batoulapps.adhan.CalculationMethod.UMM_AL_QURA.parameters)
    }

    @Test
    fun copiedOtherParametersWithAdjustmentsGiveTheServedLibrarysTimes() {
        // Both sides get angles 16 and 14 and the same six adjustment minutes in the same order.
        val params = CalculationMethod.OTHER.parameters.copy(
            fajrAngle = 16.0, ishaAngle = 14.0, adjustments = PrayerAdjustments(0, 0, 1, -1, 15, 0)
        )
        val served = com.batoulapps.adhan.CalculationParameters(16.0, 14.0, com.batoulapps.adhan.CalculationMethod.OTHER)
        served.adjustments = com.batoulapps.adhan.PrayerAdjustments(0, 0, 1, -1, 15, 0)
        assertSameTimes(params, served)
    }
}
