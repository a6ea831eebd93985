/*
 * Removes seven keys, including the jwt, network, quality, rating counter and bookmark list, while
 * other keys such as the device id stay.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal object ClearAllEdit : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.remove("pref.jwt")
    editor.remove("pref.storage")
    editor.remove("pref.network")
    editor.remove("pref.smart")
    editor.remove("pref.quality")
    editor.remove("pref.rating.count.to.ask")
    editor.remove("pref.bookmark.list")
  }
}
