/*
 * Bundles an Episode with two Long values, currentTime and duration, in one identity-compared MVI
 * Event.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Episode
import org.fs.architecture.mvi.common.Event

class ContinueWatchingOfflineEvent(val episode: Episode, val currentTime: Long, val duration: Long) : Event
