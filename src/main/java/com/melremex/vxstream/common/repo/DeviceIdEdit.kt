/*
 * Stores the given device id string, and a null value removes the key through Editor.putString.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class DeviceIdEdit(
  private val value: String?
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putString("pref.device.id", value)
  }
}
