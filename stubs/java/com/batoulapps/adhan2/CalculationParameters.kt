// Stand-in for the unserved com.batoulapps.adhan2 library: calculation parameters, turned into the served com.batoulapps.adhan 1.2.1 ones.
package com.batoulapps.adhan2

data class CalculationParameters(
    val fajrAngle: Double,
    val ishaAngle: Double = 0.0,
    val ishaInterval: Int = 0,
    val method: CalculationMethod = CalculationMethod.OTHER,
    val adjustments: PrayerAdjustments = PrayerAdjustments(),
    val methodAdjustments: PrayerAdjustments = PrayerAdjustments()
) {

    /** TURKEY is not a served method: it is computed as OTHER with its own angles and offsets. */
    internal fun toServed(): com.batoulapps.adhan.CalculationParameters {
        val servedMethod = if (method == CalculationMethod.TURKEY) com.batoulapps.adhan.CalculationMethod.OTHER
        else com.batoulapps.adhan.CalculationMethod.valueOf(method.name)
        return com.batoulapps.adhan.CalculationParameters(fajrAngle, ishaAngle, servedMethod).also {
            it.ishaInterval = ishaInterval
            it.adjustments = adjustments.toServed()
            it.methodAdjustments = methodAdjustments.toServed()
        }
    }
}
