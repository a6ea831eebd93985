/*
 * Stores the pray method as a string, and a null value removes the key.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class PrayMethodEdit(
  private val value: String?
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putString("pref.pray.method", value)
  }
}
