/*
 * Forwards a non-null event to the bus as a behavior-subject message; null events are dropped
 * silently.
 */
package com.melremex.vxstream.mobile.view.detail

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Event

private object EpisodeDetailActivityBusSender : (Event?) -> Unit {

    override fun invoke(event: Event?) {
        if (event != null) {
            BusManager.sendBehaviorSubject(event)
        }
    }
}
