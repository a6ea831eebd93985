/*
 * Maps the playback speed dialog's events to intents. Only the view is injected, so
 * LoadPlaybackSpeedIntent is built from the event's payload alone.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.PlaybackSpeedModel
import com.melremex.vxstream.mobile.model.event.LoadPlaybackSpeedEvent
import com.melremex.vxstream.mobile.model.intent.LoadPlaybackSpeedIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.player.PlaybackSpeedDialogFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class PlaybackSpeedFragmentViewModel @Inject constructor(
    view: PlaybackSpeedDialogFragmentView
) : AbstractViewModel<PlaybackSpeedModel, PlaybackSpeedDialogFragmentView>(view) {

    /**
     * Begins Idle with an empty list.
     */
    override fun initState(): PlaybackSpeedModel = PlaybackSpeedModel(Idle, emptyList())

    /**
     * The payload is forwarded unchanged. Other events map to a NothingIntent typed to
     * PlaybackSpeedModel.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadPlaybackSpeedEvent -> LoadPlaybackSpeedIntent(event.payload)
            else -> NothingIntent<PlaybackSpeedModel>()
        }
    }

}
