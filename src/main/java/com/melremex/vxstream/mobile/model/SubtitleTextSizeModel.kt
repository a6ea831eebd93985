/*
 * Holds a sync state with a list of subtitle text sizes.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxplayer.model.SubtitleTextSize
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * Both fields are forwarded to Model's constructor as state and data.
 */
data class SubtitleTextSizeModel(
    override val state: SyncState,
    override val data: List<SubtitleTextSize>,
) : Model<List<SubtitleTextSize>>(state, data)
