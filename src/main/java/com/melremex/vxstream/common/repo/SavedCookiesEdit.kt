/*
 * Writes the cookies string under a fixed key; the caller must still commit the editor.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class SavedCookiesEdit(private val value: String) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("pref.cookies", value)
    }
}
