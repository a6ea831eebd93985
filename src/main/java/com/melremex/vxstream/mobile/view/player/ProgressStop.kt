/*
 * Counterpart action that passes false to progressState, turning the progress state off.
 */
package com.melremex.vxstream.mobile.view.player

internal class ProgressStop(private val activity: PlayerActivity) : () -> Unit {

  override operator fun invoke() = activity.progressState(false)
}
