/*
 * Pairs a sync state with a list of channel entities as a Model, adding no fields of its own.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.ChannelEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class ChannelListModel(
    override val state: SyncState,
    override val data: List<ChannelEntity>
) : Model<List<ChannelEntity>>(state, data)
