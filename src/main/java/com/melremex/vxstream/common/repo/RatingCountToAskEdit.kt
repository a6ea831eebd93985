/*
 * Stores the rating counter reduced modulo 5 and logs it, so 7 is saved as 2, while -1 stays -1.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor
import android.util.Log

internal class RatingCountToAskEdit(
  private val value: Int
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    // The counter wraps around every five sessions.
    editor.putInt("pref.rating.count.to.ask", value % 5)
    Log.d("AppRating", "count ${value % 5}")
  }
}
