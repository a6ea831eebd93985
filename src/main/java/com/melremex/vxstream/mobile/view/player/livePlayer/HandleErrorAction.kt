/*
 * Maps a LivePlayerActivity to its bound handleError method, which the alias types as taking a
 * VxPlayerException.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.melremex.vxplayer.model.VxPlayerException

private typealias HandleErrorActionType = (VxPlayerException) -> Unit

private val HandleErrorAction = { receiver: LivePlayerActivity -> receiver::handleError }
