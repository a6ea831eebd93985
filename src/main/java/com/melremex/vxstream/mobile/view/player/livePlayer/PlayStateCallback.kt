/*
 * Maps a LivePlayerActivity to its bound playState method, which takes a Boolean.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias PlayStateCallbackType = (Boolean) -> Unit

private val PlayStateCallback = { receiver: LivePlayerActivity -> receiver::playState }
