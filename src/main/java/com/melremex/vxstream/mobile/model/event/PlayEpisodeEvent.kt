/*
 * Data class event wrapping an Episode, so events with equal episodes compare equal.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Episode
import org.fs.architecture.mvi.common.Event

data class PlayEpisodeEvent(val episode: Episode):
    Event
