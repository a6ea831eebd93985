/*
 * Writes the smart flag as a boolean under its fixed key; the caller must still commit the editor.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class SmartEdit(private val value: Boolean) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("pref.smart", value);
    }
}
