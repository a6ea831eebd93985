/*
 * Writes the selected recitation id as an int when one is present.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class SelectedRecitationIdEdit(private val value: Int?) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        // A null value writes nothing, so any previously stored id stays as it was.
        value?.let{
            editor.putInt("pref.selected.quran.recitation.id", it)
        }
    }
}
