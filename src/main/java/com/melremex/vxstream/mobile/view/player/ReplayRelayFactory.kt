/*
 * Builds a new PublishRelay of Int on each call, independent of the forward relay factory.
 */
package com.melremex.vxstream.mobile.view.player

import com.jakewharton.rxrelay2.PublishRelay

internal object ReplayRelayFactory : () -> PublishRelay<Int> {

  override operator fun invoke(): PublishRelay<Int> = PublishRelay.create<Int>()
}
