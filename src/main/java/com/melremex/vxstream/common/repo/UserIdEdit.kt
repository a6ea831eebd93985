/*
 * Writes the user id as a long under a fixed key; the caller must still commit the editor.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class UserIdEdit(private val value: Long) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putLong("pref.userId", value)
    }
}
