/*
 * Holds a list of Setting entries with its sync state, plus a ProfileListEntity kept outside the
 * base Model's data.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.model.entity.Setting
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * profileListEntity has no default, so each construction must supply one alongside the settings
 * list.
 */
data class SettingModel(
    override val state: SyncState,
    override val data: List<Setting>,
    val profileListEntity: ProfileListEntity,
) : Model<List<Setting>>(state, data)
