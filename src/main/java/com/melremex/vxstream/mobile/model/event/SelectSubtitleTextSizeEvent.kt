/*
 * Event carrying a SubtitleTextSizeState; as a plain class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.entity.SubtitleTextSizeState
import org.fs.architecture.mvi.common.Event

class SelectSubtitleTextSizeEvent(val subtitleTextSizeState: SubtitleTextSizeState) : Event
