package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class PrayLongitudeEdit(
  private val value: Double
) : (Editor) -> Unit {
  /**
   * Readers must apply Double.fromBits to getLong to recover the value.
   */
  override fun invoke(editor: Editor) {
    // SharedPreferences has no double type, so the raw bits are stored as a long.
    editor.putLong("pref.pray.longitude", value.toBits())
  }
}
