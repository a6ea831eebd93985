/*
 * Event carrying a VideoTrackState; as a plain class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.entity.VideoTrackState
import org.fs.architecture.mvi.common.Event

class SelectVideoTrackEvent(val videoTrack: VideoTrackState) : Event
