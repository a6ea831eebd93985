/*
 * Holds a sync state with subtitle tracks as data and dubbing tracks alongside.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxplayer.model.DubbingTrack
import com.melremex.vxplayer.model.SubtitleTrack
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * Only the subtitle tracks reach Model as data; dubbingTrackList stays here, though equality and
 * copy still include it.
 */
data class SubtitleModel(
    override val state: SyncState,
    override val data: List<SubtitleTrack>,
    val dubbingTrackList: List<DubbingTrack>,
) : Model<List<SubtitleTrack>>(state, data)
