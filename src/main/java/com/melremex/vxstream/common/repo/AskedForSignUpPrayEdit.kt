/*
 * Stores the given flag under the pray sign-up key, leaving commit or apply to the caller.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class AskedForSignUpPrayEdit(
  private val value: Boolean
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putBoolean("pref.asked.for.signup_pray", value)
  }
}
