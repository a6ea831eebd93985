/*
 * Stores the Firebase installation id string, and a null value removes the stored key.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor

internal class FirebaseInstallationIdEdit(
  private val value: String?
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putString("pref.firebase.installation.id", value)
  }
}
