/*
 * Writes the given string under whatever key the caller passes, and null removes it.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class PutStringEdit(
  private val key: String?,
  private val value: String?
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putString(key, value)
  }
}
