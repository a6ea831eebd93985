/*
 * Stores the quality setting as an int, which ClearAllEdit later removes.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class QualityEdit(
  private val value: Int
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putInt("pref.quality", value)
  }
}
