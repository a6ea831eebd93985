/*
 * Carries a sync state and an Episode list to the Model base, plus two flags that default to false
 * when omitted.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Episode
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class DetailEpisodesModel(override val state: SyncState, override val data: List<Episode>,  val saveState: Boolean = false, val hasMore : Boolean = false) : Model<List<Episode>>(state, data)
