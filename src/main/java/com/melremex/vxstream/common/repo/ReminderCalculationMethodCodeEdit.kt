/*
 * Writes the reminder calculation method code as a string under a fixed key; the caller must still
 * commit the editor.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class ReminderCalculationMethodCodeEdit(private val value: String) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("pref.reminder.method.code", value)
    }
}
