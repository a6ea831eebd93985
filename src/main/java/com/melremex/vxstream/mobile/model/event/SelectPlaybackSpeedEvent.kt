/*
 * Event carrying a PlaybackSpeedState; as a plain class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState
import org.fs.architecture.mvi.common.Event

class SelectPlaybackSpeedEvent(val playbackSpeed: PlaybackSpeedState) : Event
