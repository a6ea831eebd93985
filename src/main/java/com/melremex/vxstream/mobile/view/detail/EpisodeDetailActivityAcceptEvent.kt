/*
 * Runs a stored event through the activity's accept, and only afterwards clears the activity's
 * pending event.
 */
package com.melremex.vxstream.mobile.view.detail

import org.fs.architecture.mvi.common.Event

private class EpisodeDetailActivityAcceptEvent(private val activity: EpisodeDetailActivity, private val event: Event) : () -> Unit {

    override fun invoke() {
        activity.accept(event)
        activity.pendingEvent = null
    }
}
