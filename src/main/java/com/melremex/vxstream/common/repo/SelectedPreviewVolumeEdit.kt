/*
 * Writes the preview volume flag as a boolean under a fixed key; the caller must still commit the
 * editor.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class SelectedPreviewVolumeEdit(private val value: Boolean) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("pref.selected.preview_volume", value)
    }
}
