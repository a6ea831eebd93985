/*
 * Writes the reminder time zone string under a fixed key; the caller must still apply the editor.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class ReminderTimeZoneEdit(private val value: String) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("pref.reminder.timezone", value);
    }
}
