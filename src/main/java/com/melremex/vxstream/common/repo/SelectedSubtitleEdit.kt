/*
 * Writes the selected subtitle string under a fixed key; the caller must still apply the editor.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class SelectedSubtitleEdit(private val value: String) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("pref.selected.subtitle", value)
    }
}
