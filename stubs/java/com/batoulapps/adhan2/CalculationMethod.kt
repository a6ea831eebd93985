// Stand-in for the unserved com.batoulapps.adhan2 library: the calculation methods, their parameters read from the served com.batoulapps.adhan 1.2.1.
package com.batoulapps.adhan2

enum class CalculationMethod {
    MUSLIM_WORLD_LEAGUE,
    EGYPTIAN,
    KARACHI,
    UMM_AL_QURA,
    MOON_SIGHTING_COMMITTEE,
    NORTH_AMERICA,
    TURKEY,
    OTHER;

    /**
     * The served library has every method but TURKEY; TURKEY is the Presidency of Religious
     * Affairs method as documented: fajr 18°, isha 17°, minute offsets -2, -7, 6, 4, 9, 2.
     */
    val parameters: CalculationParameters
        get() = when (this) {
            TURKEY -> CalculationParameters(
                fajrAngle = 18.0,
                ishaAngle = 17.0,
                method = this,
                methodAdjustments = PrayerAdjustments(-2, -7, 6, 4, 9, 2)
            )

            else -> com.batoulapps.adhan.CalculationMethod.valueOf(name).parameters.let {
                CalculationParameters(
                    fajrAngle = it.fajrAngle,
                    ishaAngle = it.ishaAngle,
                    ishaInterval = it.ishaInterval,
                    method = this,
                    adjustments = PrayerAdjustments.of(it.adjustments),
                    methodAdjustments = PrayerAdjustments.of(it.methodAdjustments)
                )
            }
        }
}
