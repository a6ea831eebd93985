/*
 * Turns a method code string into adhan2 CalculationParameters by matching it against each
 * PrayerMethod's code, and returns null for any other string.
 */
package com.melremex.pray.model.viewEntity

import com.batoulapps.adhan2.CalculationMethod
import com.batoulapps.adhan2.CalculationParameters
import com.batoulapps.adhan2.PrayerAdjustments

class PrayerParametersUtil {
    /**
     * Matching uses code, not the constant's name. getParameters("KARACHI") returns the Karachi
     * parameters, while "karachi" or "moonsightingCommittee" returns null, because when compares
     * the strings exactly.
     */
    enum class PrayerMethod(val code: String) {
        ummAlQura("UMM_AL_QURA"),
        turkey("TURKEY"),
        muslimWorldLeague("MUSLIM_WORLD_LEAGUE"),
        egyptian("EGYPTIAN"),
        northAmerica("NORTH_AMERICA"),
        karachi("KARACHI"),
        jafari("JAFARI"),
        moonsightingCommittee("MOON_SIGHTING_COMMITTEE")
    }

    companion object {
        fun getParameters(code: String): CalculationParameters? {
            return when (code) {
                PrayerMethod.ummAlQura.code -> {
                    CalculationMethod.UMM_AL_QURA.parameters
                }

                PrayerMethod.muslimWorldLeague.code -> {
                    CalculationMethod.MUSLIM_WORLD_LEAGUE.parameters
                }

                PrayerMethod.egyptian.code -> {
                    CalculationMethod.EGYPTIAN.parameters
                }

                PrayerMethod.northAmerica.code -> {
                    CalculationMethod.NORTH_AMERICA.parameters
                }

                PrayerMethod.karachi.code -> {
                    CalculationMethod.KARACHI.parameters
                }

                PrayerMethod.turkey.code -> {
                    CalculationMethod.TURKEY.parameters
                }

                PrayerMethod.moonsightingCommittee.code -> {
                    CalculationMethod.MOON_SIGHTING_COMMITTEE.parameters
                }

                PrayerMethod.jafari.code -> {
                    // Unlike the other codes, this one builds its parameters by copying OTHER and
                    // overriding the fajr angle to 16 degrees, the isha angle to 14 degrees and
                    // the prayer adjustments.
                    CalculationMethod.OTHER.parameters.copy(
                        fajrAngle = 16.0,
                        ishaAngle = 14.0,
                        adjustments = PrayerAdjustments(0, 0, 1, -1, 15, 0)
                    )
                }

                PrayerMethod.moonsightingCommittee.code -> {
                    CalculationMethod.MOON_SIGHTING_COMMITTEE.parameters
                }

                else -> null
            }
        }
    }
}
