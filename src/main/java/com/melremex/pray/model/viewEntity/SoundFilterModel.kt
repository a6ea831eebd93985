/*
 * Pairs a sync state with the sound filter view entities and passes both to the Model base class.
 */
package com.melremex.pray.model.viewEntity

import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class SoundFilterModel(
    override val state: SyncState,
    override val data: List<SoundFilterViewEntity>
) : Model<List<SoundFilterViewEntity>>(state, data)
