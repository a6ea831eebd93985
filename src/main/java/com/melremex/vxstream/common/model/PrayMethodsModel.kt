package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.PrayMethodEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * The sync state and the list of prayer calculation methods.
 */
data class PrayMethodsModel(
    override val state: SyncState,
    override val data: List<PrayMethodEntity>
) : Model<List<PrayMethodEntity>>(state, data)
