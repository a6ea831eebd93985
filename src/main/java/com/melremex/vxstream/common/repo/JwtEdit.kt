/*
 * Stores the jwt string, which ClearAllEdit later removes along with other keys.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class JwtEdit(
  private val value: String?
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putString("pref.jwt", value)
  }
}
