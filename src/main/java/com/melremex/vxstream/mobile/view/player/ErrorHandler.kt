/*
 * Function adapter that passes each VxPlayerException to the activity's handleError and adds no
 * handling of its own.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxplayer.model.VxPlayerException

internal class ErrorHandler(private val activity: PlayerActivity) : (VxPlayerException) -> Unit {

  override operator fun invoke(p1: VxPlayerException) = activity.handleError(p1)
}
