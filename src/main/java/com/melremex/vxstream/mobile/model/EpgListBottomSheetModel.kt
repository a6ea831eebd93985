/*
 * Holds a SyncState and a list of TvChannelEpgEntity items as its data, and forwards both to the
 * Model base.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.TvChannelEpgEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class EpgListBottomSheetModel(
    override val state: SyncState,
    override val data: List<TvChannelEpgEntity>,
): Model<List<TvChannelEpgEntity>>(state,data)
