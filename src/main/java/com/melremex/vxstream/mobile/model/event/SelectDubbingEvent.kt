/*
 * Event carrying a DubbingTrackState; as a plain class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.entity.DubbingTrackState
import org.fs.architecture.mvi.common.Event

class SelectDubbingEvent(val dubbingTrackState: DubbingTrackState) : Event
