/*
 * Passes player state changes from the ContinueEventCallback interface on to a LivePlayerActivity.
 * The playing and paused callbacks first set the controller's play/pause button through the
 * activity's binding. Then playing, paused and seeked each build a ContinuePayload from the
 * activity's continueEvent and channel, tagged with a state string. Each payload goes to accept as
 * a ContinueWatchingEvent. completed does nothing.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.melremex.vxstream.common.model.entity.ContinuePayload
import com.melremex.vxstream.mobile.common.cw.ContinueEventCallback
import com.melremex.vxstream.mobile.databinding.ViewPlayerLiveActivityBinding
import com.melremex.vxstream.mobile.model.event.ContinueWatchingEvent

class LivePlayerContinueCallback(private val activity: LivePlayerActivity) : ContinueEventCallback {

    override fun playing() {
        (activity.binding as ViewPlayerLiveActivityBinding).viewPlayerController.updatePlayOrPauseButton(true)
        val payload = activity.continueEvent.build(activity.channel, "playing")
        // A payload equal to ContinuePayload.EMPTY means there is nothing to report, so accept is
        // not called.
        if (payload != ContinuePayload.EMPTY) {
            activity.accept(ContinueWatchingEvent(payload))
        }
    }

    /**
     * The button is updated with false even when the payload turns out empty and no event is sent.
     */
    override fun paused() {
        (activity.binding as ViewPlayerLiveActivityBinding).viewPlayerController.updatePlayOrPauseButton(false)
        val payload = activity.continueEvent.build(activity.channel, "paused")
        if (payload != ContinuePayload.EMPTY) {
            activity.accept(ContinueWatchingEvent(payload))
        }
    }

    override fun completed() {}

    /**
     * Unlike playing and paused, seeked leaves the play/pause button unchanged.
     */
    override fun seeked() {
        val payload = activity.continueEvent.build(activity.channel, "seeked")
        if (payload != ContinuePayload.EMPTY) {
            activity.accept(ContinueWatchingEvent(payload))
        }
    }
}
