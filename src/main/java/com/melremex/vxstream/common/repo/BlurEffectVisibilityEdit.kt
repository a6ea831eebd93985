/*
 * Stores whether the blur effect is visible as a boolean in the editor it receives.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class BlurEffectVisibilityEdit(
  private val value: Boolean
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putBoolean("pref.blur.effect.visible", value)
  }
}
