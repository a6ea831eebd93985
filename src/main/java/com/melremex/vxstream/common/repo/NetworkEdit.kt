/*
 * Stores the network setting as an int, which ClearAllEdit later removes.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class NetworkEdit(
  private val value: Int
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putInt("pref.network", value)
  }
}
