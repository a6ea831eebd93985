/*
 * Event carrying a SubtitleTrackState; as a plain class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.entity.SubtitleTrackState
import org.fs.architecture.mvi.common.Event

class SelectSubtitleEvent(val subtitle: SubtitleTrackState) : Event
