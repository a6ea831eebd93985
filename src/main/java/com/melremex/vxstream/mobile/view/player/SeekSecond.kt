/*
 * Another seekTo adapter that behaves identically, passing the Int to the activity unchanged.
 */
package com.melremex.vxstream.mobile.view.player

internal class SeekSecond(private val activity: PlayerActivity) : (Int) -> Unit {

  override operator fun invoke(it: Int) = activity.seekTo(it)
}
