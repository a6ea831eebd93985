/*
 * Pairs a sync state with a list of PrayMosques for the base Model, adding nullable header text
 * and a geo string.
 */
package com.melremex.pray.model.viewEntity

import com.melremex.vxstream.common.model.entity.PrayMosques
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class NearbyMosquesModel(
    override val state: SyncState,
    override val data: List<PrayMosques>,
    val headerText: String?,
    val geoString: String
) : Model<List<PrayMosques>>(state, data)
