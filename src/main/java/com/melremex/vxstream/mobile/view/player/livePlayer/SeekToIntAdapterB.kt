/*
 * Gives each LivePlayerActivity a lambda that forwards an Int position to its seekTo method.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias SeekToIntAdapterBType = (Int) -> Unit

private val SeekToIntAdapterB = { receiver: LivePlayerActivity -> { position: Int -> receiver.seekTo(position) } }
