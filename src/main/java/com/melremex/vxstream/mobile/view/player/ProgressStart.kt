/*
 * No-argument action that passes true to the activity's progressState, turning the progress state
 * on.
 */
package com.melremex.vxstream.mobile.view.player

internal class ProgressStart(private val activity: PlayerActivity) : () -> Unit {

  override operator fun invoke() = activity.progressState(true)
}
