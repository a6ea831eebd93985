/*
 * Groups a sync state and a Profile, both passed to Model, with an AvatarEntity and an
 * AvatarDataEntity.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.common.model.entity.Profile
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * No field has a default, so every construction must supply all four values, including both avatar
 * ones.
 */
data class ProfileCreateOrEditModel(
    override val state: SyncState,
    override val data: Profile,
    val availableAvatar : AvatarEntity,
    val avatarDataEntity : AvatarDataEntity
) : Model<Profile>(state, data)
