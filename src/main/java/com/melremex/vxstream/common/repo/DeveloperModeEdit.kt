/*
 * Stores the developer mode as an int in the editor it is invoked with.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class DeveloperModeEdit(
  private val value: Int
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putInt("pref.developer.mode", value)
  }
}
