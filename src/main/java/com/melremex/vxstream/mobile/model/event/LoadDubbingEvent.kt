/*
 * An Event holding a list of DubbingTrack values given at construction.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxplayer.model.DubbingTrack
import org.fs.architecture.mvi.common.Event

class LoadDubbingEvent(val payload: List<DubbingTrack>) : Event
