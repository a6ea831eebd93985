/*
 * Wraps a database EpisodeEntity in an MVI Event whose equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import org.fs.architecture.mvi.common.Event

class DownloadEpisodeEntityEvent(val episode: EpisodeEntity) : Event
