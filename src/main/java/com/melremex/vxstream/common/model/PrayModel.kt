package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.MultiplePrayEntity
import com.melremex.vxstream.common.model.entity.PrayEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * The prayer screen's state: one day's prayer times and, optionally, several days of them.
 */
data class PrayModel(
    override val state: SyncState,
    override val data: PrayEntity,
    val multiplePrayData: MultiplePrayEntity?,
    val geocodingString: String
) : Model<PrayEntity>(state, data)
