/*
 * Writes the splash screen version int under a fixed key; the caller must still apply the editor.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences

internal class SplashScreenVersionEdit(private val value: Int) :
    Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putInt("pref.splash.screen.version", value);
    }
}
