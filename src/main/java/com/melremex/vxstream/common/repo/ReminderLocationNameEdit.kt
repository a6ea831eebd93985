/*
 * Writes the location name string under its fixed key; the caller must still commit the editor.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class ReminderLocationNameEdit(private val value: String) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("pref.pray.location", value);
    }
}
