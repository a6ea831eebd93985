package com.melremex.vxstream.mobile.view.player.livePlayer

import com.jakewharton.rxrelay2.PublishRelay

/**
 * Factory function for creating the replay relay of the live player.
 */
@JvmSynthetic
internal val ReplayRelayFactory = { PublishRelay.create<Int>() }
