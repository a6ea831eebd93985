/*
 * Stores the last update time as a string, and null removes the key.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class LastUpdateTimeEdit(
  private val value: String?
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putString("pref.last.update.time", value)
  }
}
