/*
 * Adapts the seekTo method of a LivePlayerActivity into a function of an Int position that returns
 * Unit.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias SeekToIntAdapterCType = (Int) -> Unit

private val SeekToIntAdapterC = { receiver: LivePlayerActivity -> { position: Int -> receiver.seekTo(position) } }
