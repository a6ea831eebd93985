/*
 * Maps a PublishRelay<Int> to its bound accept, which pushes each value to the relay's current
 * subscribers.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.jakewharton.rxrelay2.PublishRelay

private typealias PublishRelayAcceptType = (Int?) -> Unit

private val PublishRelayAccept = { receiver: PublishRelay<Int> -> receiver::accept }
