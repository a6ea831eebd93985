/*
 * Uses one PrayEntity as the Model payload with its sync state, while a nullable
 * MultiplePrayEntity and a geocoding string ride alongside.
 */
package com.melremex.pray.model.viewEntity

import com.melremex.pray.model.entity.MultiplePrayEntity
import com.melremex.pray.model.entity.PrayEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PrayModel(
    override val state: SyncState,
    override val data: PrayEntity,
    val multiplePrayData: MultiplePrayEntity?,
    val geocodingString: String
) : Model<PrayEntity>(state, data)
