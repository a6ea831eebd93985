/*
 * Int consumer that seeks the activity's player by passing the value unchanged to seekTo.
 */
package com.melremex.vxstream.mobile.view.player

internal class SeekFirst(private val activity: PlayerActivity) : (Int) -> Unit {

  override operator fun invoke(it: Int) = activity.seekTo(it)
}
