/*
 * Event wrapping a list of PlaybackSpeedState entries, stored by reference with no validation.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState
import org.fs.architecture.mvi.common.Event

class LoadPlaybackSpeedEvent(val payload: List<PlaybackSpeedState>):
    Event
