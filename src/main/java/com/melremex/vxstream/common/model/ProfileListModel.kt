/*
 * Wraps a ProfileListEntity and a sync state as a Model with no extra fields, so data-class
 * equality compares just these two.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.ProfileListEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ProfileListModel(
    override val state: SyncState,
    override val data: ProfileListEntity
) : Model<ProfileListEntity>(state, data)
