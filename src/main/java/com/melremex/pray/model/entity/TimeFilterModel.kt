/*
 * Pairs a sync state with a list of time filter view entities and passes both to the Model base
 * class.
 */
package com.melremex.pray.model.entity

import com.melremex.pray.model.viewEntity.TimeFilterViewEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class TimeFilterModel(
    override val state: SyncState,
    override val data: List<TimeFilterViewEntity>,
) : Model<List<TimeFilterViewEntity>>(state, data)
