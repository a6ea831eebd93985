/*
 * Stores the location name under the pray location key, and null removes it.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class LocationNameEdit(
  private val value: String?
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putString("pref.pray.location", value)
  }
}
