/*
 * Holds a sync state with one story lines view entity for a bottom sheet.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.viewEntity.StoryLinesViewEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * As a data class, two instances compare equal when state and data match.
 */
data class StoryLinesBottomSheetModel(
    override val state: SyncState,
    override val data: StoryLinesViewEntity,
) : Model<StoryLinesViewEntity>(state, data)
