/*
 * Event wrapping a list of SubtitleTrack values from the player model package.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxplayer.model.SubtitleTrack
import org.fs.architecture.mvi.common.Event

class LoadSubtitleEvent(val payload: List<SubtitleTrack>):
    Event
