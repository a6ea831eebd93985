/*
 * Maps a LivePlayerActivity to a bound reference to its setEpgSeekToPlayer method.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias SetEpgSeekActionType = () -> Unit

private val SetEpgSeekAction = { receiver: LivePlayerActivity -> receiver::setEpgSeekToPlayer }
