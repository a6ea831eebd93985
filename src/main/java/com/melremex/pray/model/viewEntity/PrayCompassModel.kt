/*
 * Passes a sync state and a Boolean payload to the Model base, with a geo string alongside.
 */
package com.melremex.pray.model.viewEntity

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PrayCompassModel(
    override val state: SyncState,
    override val data: Boolean,
    val geoString: String
) : Model<Boolean>(state, data)
