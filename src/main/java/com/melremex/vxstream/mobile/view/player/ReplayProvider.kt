/*
 * Maps an Int to the controller's replay Observable through provideReplay, mirroring the forward
 * provider for replay.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxstream.mobile.widget.PlayerControllerLayout

import io.reactivex.Observable

internal class ReplayProvider(private val controller: PlayerControllerLayout) :
  (Int) -> Observable<Int> {

  override operator fun invoke(it: Int) = controller.provideReplay(it)
}
