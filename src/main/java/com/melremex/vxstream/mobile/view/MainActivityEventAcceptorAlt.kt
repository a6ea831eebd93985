/*
 * Passes each event straight through to the main activity's accept method.
 */
package com.melremex.vxstream.mobile.view

import org.fs.architecture.mvi.common.Event

class MainActivityEventAcceptorAlt(private val receiver: MainActivity) : Function1<Event, Unit> {
    override fun invoke(event: Event) = receiver.accept(event)
}
