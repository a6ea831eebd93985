/*
 * Third identical seekTo adapter, and each instance holds its own activity reference.
 */
package com.melremex.vxstream.mobile.view.player

internal class SeekThird(private val activity: PlayerActivity) : (Int) -> Unit {

  override operator fun invoke(it: Int) = activity.seekTo(it)
}
