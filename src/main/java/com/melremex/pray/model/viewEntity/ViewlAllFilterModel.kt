/*
 * Pairs a SyncState with a list of ViewAllFilterViewEntity, handing both to the MVI Model base
 * class.
 */
package com.melremex.pray.model.viewEntity

import com.melremex.pray.model.entity.ViewAllFilterViewEntity

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ViewlAllFilterModel(
    override val state: SyncState,
    override val data: List<ViewAllFilterViewEntity>
) : Model<List<ViewAllFilterViewEntity>>(state, data)
