/*
 * Function adapter that forwards every MVI Event into the activity's accept method.
 */
package com.melremex.vxstream.mobile.view.player

import org.fs.architecture.mvi.common.Event

internal class EventAcceptor(private val activity: PlayerActivity) : (Event) -> Unit {

  override operator fun invoke(p1: Event) = activity.accept(p1)
}
