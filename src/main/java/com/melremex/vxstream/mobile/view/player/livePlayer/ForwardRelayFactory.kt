/*
 * Each call creates a new PublishRelay<Int>, which emits only values accepted after a subscriber
 * attaches.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.jakewharton.rxrelay2.PublishRelay

private typealias ForwardRelayFactoryType = () -> PublishRelay<Int>

private val ForwardRelayFactory = { PublishRelay.create<Int>() }
