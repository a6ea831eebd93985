/*
 * Maps an Int to the controller's forward Observable by calling provideForward, and the controller
 * decides what it emits.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxstream.mobile.widget.PlayerControllerLayout

import io.reactivex.Observable

internal class ForwardProvider(private val controller: PlayerControllerLayout) :
  (Int) -> Observable<Int> {

  override operator fun invoke(it: Int) = controller.provideForward(it)
}
