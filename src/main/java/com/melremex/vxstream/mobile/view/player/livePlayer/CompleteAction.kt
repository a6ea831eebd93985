/*
 * Maps a LivePlayerActivity to a bound reference to its complete method.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias CompleteActionType = () -> Unit

private val CompleteAction = { receiver: LivePlayerActivity -> receiver::complete }
