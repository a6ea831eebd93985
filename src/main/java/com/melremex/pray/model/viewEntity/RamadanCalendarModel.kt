/*
 * Pairs a sync state with the calendar cells for the Model base, plus an optional header text held
 * as an Int.
 */
package com.melremex.pray.model.viewEntity

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class RamadanCalendarModel(
    override val state: SyncState,
    override val data: List<RamadanCalendarItemViewEntity>,
    val headerText: Int?
) : Model<List<RamadanCalendarItemViewEntity>>(state, data)
