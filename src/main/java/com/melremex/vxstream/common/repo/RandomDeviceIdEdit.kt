/*
 * Writes a new random UUID string under the same key DeviceIdEdit uses, on every call.
 */
package com.melremex.vxstream.common.repo

import android.content.SharedPreferences.Editor
import java.util.UUID

internal object RandomDeviceIdEdit : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    editor.putString("pref.device.id", UUID.randomUUID().toString())
  }
}
