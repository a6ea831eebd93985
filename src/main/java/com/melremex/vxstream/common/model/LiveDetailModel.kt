/*
 * Pairs a channel list and its SyncState as the Model data, and carries the channel categories
 * plus a nullable saveState flag that defaults to false.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.ChannelCategoriesEntity
import com.melremex.vxstream.common.model.entity.ChannelEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class LiveDetailModel(
    override val state: SyncState,
    override val data: List<ChannelEntity>,
    val channelCategoriesEntity: List<ChannelCategoriesEntity>,
    val saveState : Boolean? = false

) : Model<List<ChannelEntity>>(state, data)
