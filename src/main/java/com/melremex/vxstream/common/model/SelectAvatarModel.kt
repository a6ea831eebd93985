/*
 * Pairs a sync state with the list of avatar entries and passes both to the Model base.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.AvatarListEntity

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class SelectAvatarModel(
    override val state: SyncState,
    override val data: List<AvatarListEntity>,
) : Model<List<AvatarListEntity>>(state, data)
