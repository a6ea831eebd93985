/*
 * Stores the given flag under the watch-now sign-up key, leaving commit or apply to the caller.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class AskedForSignUpWatchNowEdit(
  private val value: Boolean
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putBoolean("pref.asked.for.signup_watch_now", value)
  }
}
