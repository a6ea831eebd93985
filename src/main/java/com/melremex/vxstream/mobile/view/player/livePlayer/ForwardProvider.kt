/*
 * Maps a PlayerLiveControllerLayout to a bound reference to its provideForward method; the
 * typealias gives that shape as Int to Observable<Int>.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.melremex.vxstream.mobile.widget.PlayerLiveControllerLayout
import io.reactivex.Observable

private typealias ForwardProviderType = (Int) -> Observable<Int>

private val ForwardProvider = { receiver: PlayerLiveControllerLayout -> receiver::provideForward }
