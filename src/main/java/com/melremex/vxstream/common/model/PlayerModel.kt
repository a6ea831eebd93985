/*
 * Pairs a sync state with an Episode for the Model base and requires a playUrl.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.model.entity.Episode
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * Unlike PlayerLiveModel it has no channel list; delay defaults to CWDelay.EMPTY and adTagUrl to
 * null.
 */
data class PlayerModel(
    override val state: SyncState,
    override val data: Episode,
    val delay: CWDelay = CWDelay.EMPTY,
    val playUrl: String,
    val adTagUrl: String? = null,
) : Model<Episode>(state, data)
