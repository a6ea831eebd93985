/*
 * Event wrapping a list of SubtitleTextSize values, kept as the given reference.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxplayer.model.SubtitleTextSize
import org.fs.architecture.mvi.common.Event

class LoadSubtitleTextSizeEvent(val payload: List<SubtitleTextSize>):
    Event
