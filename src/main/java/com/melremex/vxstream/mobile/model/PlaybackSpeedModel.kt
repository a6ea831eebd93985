/*
 * Holds a list of PlaybackSpeedState entries with the sync state. Both go to the Model base
 * constructor, and data-class equality compares both.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PlaybackSpeedModel(
    override val state: SyncState,
    override val data: List<PlaybackSpeedState>,
) : Model<List<PlaybackSpeedState>>(state, data)
