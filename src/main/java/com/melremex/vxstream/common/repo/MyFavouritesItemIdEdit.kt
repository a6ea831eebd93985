/*
 * Stores the ids as a set of decimal strings, so duplicates collapse and list order is lost.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class MyFavouritesItemIdEdit(
  private val value: List<Long>
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putStringSet("pref.my.favourites.list.id", value.map(Long::toString).toSet())
  }
}
