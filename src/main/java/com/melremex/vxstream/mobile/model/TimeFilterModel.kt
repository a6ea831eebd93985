/*
 * Holds a sync state with a list of time filter view entities.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.pray.model.viewEntity.TimeFilterViewEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * As a data class, two instances compare equal when state and list match.
 */
data class TimeFilterModel(
    override val state: SyncState,
    override val data: List<TimeFilterViewEntity>,
) : Model<List<TimeFilterViewEntity>>(state, data)
