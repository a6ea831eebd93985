/*
 * Stores the language as an int, which is a key ClearAllEdit leaves in place.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class LanguageEdit(
  private val value: Int
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putInt("pref.language", value)
  }
}
