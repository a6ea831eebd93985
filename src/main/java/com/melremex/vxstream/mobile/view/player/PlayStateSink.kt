/*
 * Boolean sink that forwards each play-state value to the activity's playState.
 */
package com.melremex.vxstream.mobile.view.player

internal class PlayStateSink(private val activity: PlayerActivity) : (Boolean) -> Unit {

  override operator fun invoke(state: Boolean) = activity.playState(state)
}
