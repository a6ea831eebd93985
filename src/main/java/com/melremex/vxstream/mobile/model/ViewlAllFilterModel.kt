/*
 * Holds a sync state and the list of filter view entities, as an immutable data class whose
 * equality compares both.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.mobile.model.viewEntity.ViewAllFilterViewEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ViewlAllFilterModel(
    override val state: SyncState,
    override val data: List<ViewAllFilterViewEntity>
) : Model<List<ViewAllFilterViewEntity>>(state, data)
