/*
 * Writes the tasbih count int under a fixed key; the caller must still commit the editor.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class TasbihCounterEdit(private val value: Int) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putInt("pref.tasbih.count", value);
    }
}
