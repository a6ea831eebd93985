/*
 * Pushes each Int into the wrapped PublishRelay, and with no subscribers the value is dropped.
 */
package com.melremex.vxstream.mobile.view.player

import com.jakewharton.rxrelay2.PublishRelay

internal class RelayAcceptFirst(private val relay: PublishRelay<Int>) : (Int) -> Unit {

  override operator fun invoke(integer: Int): Unit = relay.accept(integer)
}
