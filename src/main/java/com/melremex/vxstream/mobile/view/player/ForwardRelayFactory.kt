/*
 * Each call returns a fresh PublishRelay, so callers never share one through this factory.
 */
package com.melremex.vxstream.mobile.view.player

import com.jakewharton.rxrelay2.PublishRelay

internal object ForwardRelayFactory : () -> PublishRelay<Int> {

  override operator fun invoke(): PublishRelay<Int> = PublishRelay.create<Int>()
}
