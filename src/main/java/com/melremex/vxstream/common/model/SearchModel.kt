/*
 * Search screen state holding a sync state and the found series, plus a hasMore flag (false by
 * default) and a total count.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.Series

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class SearchModel(
    override val state: SyncState,
    override val data: List<Series>,
    val hasMore: Boolean = false,
    val totalCount: Int
) : Model<List<Series>>(state, data)
