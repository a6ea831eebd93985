/*
 * Holds a sync state and a list of AppSetting entries for the Model base, plus a Profile kept
 * outside the Model data.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.mobile.model.entity.AppSetting
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class AppSettingModel(override val state : SyncState, override val data: List<AppSetting>, val profile: Profile) : Model<List<AppSetting>>(state, data)
