/*
 * Writes the given boolean under whatever key the caller passes, rather than a fixed key.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class PutBooleanEdit(
  private val key: String?,
  private val value: Boolean
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putBoolean(key, value)
  }
}
