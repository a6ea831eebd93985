/*
 * Forwards each event, unchanged, to the download fragment's accept method.
 */
package com.melremex.vxstream.mobile.view

import org.fs.architecture.mvi.common.Event

class DownloadFragmentEventAcceptor(private val receiver: DownloadFragment) : Function1<Event, Unit> {
    override fun invoke(event: Event) = receiver.accept(event)
}
