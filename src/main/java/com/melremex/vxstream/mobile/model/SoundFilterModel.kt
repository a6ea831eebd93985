/*
 * Holds a sync state with a list of sound filter view entities.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * Both fields override Model's and are passed straight to its constructor.
 */
data class SoundFilterModel(
    override val state: SyncState,
    override val data: List<SoundFilterViewEntity>,
) : Model<List<SoundFilterViewEntity>>(state, data)
