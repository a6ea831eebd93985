/*
 * Pairs a sync state with the avatar list entities and passes both to the Model base class.
 */
package com.melremex.pray.model.viewEntity

import com.melremex.pray.model.entity.AvatarListEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class SelectAvatarModel(
    override val state: SyncState,
    override val data: List<AvatarListEntity>
) : Model<List<AvatarListEntity>>(state, data)
