/*
 * Pairs a sync state with a list of developer settings view entities as a Model, with no extra
 * fields.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.viewEntity.DeveloperSettingsViewEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class DeveloperSettingsModel(
    override val state: SyncState,
    override val data: List<DeveloperSettingsViewEntity>
) : Model<List<DeveloperSettingsViewEntity>>(state, data)
