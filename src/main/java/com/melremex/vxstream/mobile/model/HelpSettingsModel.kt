/*
 * Pairs a SyncState with a list of HelpSetting entries and forwards both to the Model base.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.mobile.model.entity.HelpSetting
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class HelpSettingsModel(
    override val state: SyncState,
    override val data: List<HelpSetting>,
): Model<List<HelpSetting>>(state,data)
