/*
 * Stores the bookmark list as one JSON string under a fixed key.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class SetBookmarkListEdit(private val json : String) : Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        // Inside the apply block the editor itself calls apply(), so this edit schedules its own
        // asynchronous write.
        editor.putString("pref.bookmark.list", json).apply {
            editor.apply()
        }
    }
}
