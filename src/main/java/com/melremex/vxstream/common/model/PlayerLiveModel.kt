/*
 * Holds a sync state and a ChannelEntity, both passed to the Model base, with extra fields for
 * playback.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.model.entity.ChannelEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * Only state, data and playUrl must be given; delay falls back to CWDelay.EMPTY, and channelList
 * and adTagUrl fall back to null.
 */
data class PlayerLiveModel(
    override val state: SyncState,
    override val data: ChannelEntity,
    val delay: CWDelay = CWDelay.EMPTY,
    val channelList: List<ChannelEntity>? = null,
    val playUrl: String,
    val adTagUrl: String? = null,
) : Model<ChannelEntity>(state, data)
