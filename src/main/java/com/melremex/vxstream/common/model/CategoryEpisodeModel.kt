/*
 * Pairs a sync state with a list of series, plus a hasMore flag that is false unless given.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.Series
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class CategoryEpisodeModel(
    override val state: SyncState,
    override val data: List<Series>,
    val hasMore: Boolean = false
) : Model<List<Series>>(state, data)
