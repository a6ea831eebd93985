/*
 * Binds the accept method of a PublishRelay<Int> so that callers can emit values into it.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.jakewharton.rxrelay2.PublishRelay

private typealias PublishRelayAcceptBType = (Int?) -> Unit

private val PublishRelayAcceptB = { receiver: PublishRelay<Int> -> receiver::accept }
