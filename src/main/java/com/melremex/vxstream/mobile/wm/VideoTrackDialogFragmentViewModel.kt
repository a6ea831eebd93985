/*
 * Feeds the video-track dialog from one LoadVideoTracksEvent that carries two lists: the tracks
 * and the subtitle text sizes. Both go into the single intent, and no repository is involved.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.VideoTrackModel
import com.melremex.vxstream.mobile.model.event.LoadVideoTracksEvent
import com.melremex.vxstream.mobile.model.intent.LoadVideoTrackIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.player.VideoTrackDialogFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The video qualities and subtitle text sizes the player hands over; nothing is loaded.
 */
@ForFragment
class VideoTrackDialogFragmentViewModel @Inject constructor(
    view: VideoTrackDialogFragmentView
) : AbstractViewModel<VideoTrackModel, VideoTrackDialogFragmentView>(view) {

    /**
     * Idle with both lists empty.
     */
    override fun initState() = VideoTrackModel(Idle, emptyList(), emptyList())

    /**
     * payload and payloadTextSize go into one intent together, so both lists come from the same
     * event. Other events yield NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadVideoTracksEvent -> LoadVideoTrackIntent(event.payload, event.payloadTextSize)
        else -> NothingIntent<VideoTrackModel>()
    }
}
