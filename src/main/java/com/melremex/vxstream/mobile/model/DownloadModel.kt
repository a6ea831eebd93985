/*
 * Pairs a sync state with a list of database EpisodeEntity rows, both handed to the Model base.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class DownloadModel(override val state: SyncState, override val data : List<EpisodeEntity>) : Model<List<EpisodeEntity>>(state, data)
