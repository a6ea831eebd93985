/*
 * Wraps a list of PrayMethodEntity values and its sync state, both handed unchanged to the Model
 * base constructor.
 */
package com.melremex.pray.model.viewEntity

import com.melremex.pray.model.entity.PrayMethodEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PrayMethodsModel(
    override val state: SyncState,
    override val data: List<PrayMethodEntity>
) : Model<List<PrayMethodEntity>>(state, data)
