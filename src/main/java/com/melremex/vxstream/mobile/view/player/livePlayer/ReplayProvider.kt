/*
 * Maps a PlayerLiveControllerLayout to its bound provideReplay method; the typealias gives the
 * shape Int to Observable<Int>.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.melremex.vxstream.mobile.widget.PlayerLiveControllerLayout
import io.reactivex.Observable

private typealias ReplayProviderType = (Int) -> Observable<Int>

private val ReplayProvider = { receiver: PlayerLiveControllerLayout -> receiver::provideReplay }
