/*
 * Queues renderController on the overlay view so that it runs later on the UI thread.
 */
package com.melremex.vxstream.mobile.view.player

internal class OverlayRefresh(private val activity: PlayerActivity) : () -> Unit {

  override operator fun invoke() {
    activity.overlay.post(activity::renderController)
  }
}
