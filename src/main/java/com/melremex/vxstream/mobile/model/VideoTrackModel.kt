/*
 * Holds a sync state with the video tracks and a separate list of subtitle text sizes. As a data
 * class, its equality and copy cover both lists.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxplayer.model.VideoTrack
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class VideoTrackModel(
    override val state: SyncState,
    override val data: List<VideoTrack>,
    val dataTextSize: List<SubtitleTextSize>
) : Model<List<VideoTrack>>(state, data)
