/*
 * Event holding an EpisodeEntity; as a plain class, its equality is by instance identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import org.fs.architecture.mvi.common.Event

class UpdateDownloadedEpisodeEvent(val episode: EpisodeEntity) : Event
