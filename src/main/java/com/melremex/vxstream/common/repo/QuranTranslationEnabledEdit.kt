/*
 * Stores whether the Quran translation is enabled as a boolean in the given editor.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class QuranTranslationEnabledEdit(
  private val value: Boolean
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putBoolean("pref.quran.translation.enabled", value)
  }
}
