/*
 * Same relay-feeding behavior in a separate class, where values reach only the subscribers present
 * at accept time.
 */
package com.melremex.vxstream.mobile.view.player

import com.jakewharton.rxrelay2.PublishRelay

internal class RelayAcceptSecond(private val relay: PublishRelay<Int>) : (Int) -> Unit {

  override operator fun invoke(integer: Int): Unit = relay.accept(integer)
}
