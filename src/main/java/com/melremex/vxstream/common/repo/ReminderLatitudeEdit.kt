/*
 * Stores the reminder latitude as a long because SharedPreferences has no double type.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class ReminderLatitudeEdit(private val value: Double) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        // The raw bits keep full precision, for example 1.0 becomes 4607182418800017408; reading
        // needs Double.longBitsToDouble.
        editor.putLong("pref.reminder.latitude", java.lang.Double.doubleToLongBits(value))
    }
}
