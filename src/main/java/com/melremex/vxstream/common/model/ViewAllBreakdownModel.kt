/*
 * Holds a sync state and a Breakdown as Model data, with a hasMore flag that defaults to false.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.Breakdown

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ViewAllBreakdownModel(
    override val state: SyncState,
    override val data: Breakdown,
    val hasMore: Boolean = false
) : Model<Breakdown>(state, data)
