/*
 * Click listener that ignores the clicked view and calls the activity's back-press handler.
 */
package com.melremex.vxstream.mobile.view.player

import android.view.View

internal class BackPressClick(private val activity: PlayerActivity) : (View) -> Unit {

  override operator fun invoke(it: View) {
    activity.onBackPressed()
  }
}
