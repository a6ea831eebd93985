/*
 * Event pairing a list of VideoTrack values with a list of SubtitleTextSize values; nothing ties
 * the two lists together or requires them to match in length.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxplayer.model.VideoTrack
import org.fs.architecture.mvi.common.Event

class LoadVideoTracksEvent(
    val payload: List<VideoTrack>,
    val payloadTextSize: List<SubtitleTextSize>
):
    Event
