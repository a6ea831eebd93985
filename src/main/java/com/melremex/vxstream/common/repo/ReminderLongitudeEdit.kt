/*
 * Stores the reminder longitude as a long because SharedPreferences has no double type.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class ReminderLongitudeEdit(private val value: Double) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        // The stored value is the double's raw bits, so reading it back needs
        // Double.longBitsToDouble.
        editor.putLong("pref.reminder.longitude", java.lang.Double.doubleToLongBits(value));

    }
}
