/*
 * Pairs a sync state with ActiveDevices data for the MVI Model base, adding whether more can be
 * loaded.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.ActiveDevices
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ActiveDeviceModel(
    override val state: SyncState,
    override val data: ActiveDevices,
    val hasMore: Boolean = false,
) : Model<ActiveDevices>(
    state = state,
    data = data,
)
