/*
 * Stores the session type as its int value rather than its name, then logs the type under the
 * AppRating tag.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor
import android.util.Log
import com.melremex.vxstream.common.model.entity.RatingSessionType

internal class RatingSessionTypeEdit(
  private val type: RatingSessionType
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putInt("pref.rating.session_type", type.value)
    Log.d("AppRating", "Rating type $type")
  }
}
