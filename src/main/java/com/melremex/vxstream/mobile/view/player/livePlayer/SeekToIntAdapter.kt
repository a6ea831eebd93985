/*
 * Wraps LivePlayerActivity.seekTo in a lambda that takes an Int position.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

private typealias SeekToIntAdapterType = (Int) -> Unit

private val SeekToIntAdapter = { receiver: LivePlayerActivity -> { position: Int -> receiver.seekTo(position) } }
