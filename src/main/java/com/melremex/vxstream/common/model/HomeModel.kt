/*
 * Carries a sync state and a carousel list up into Model, plus a separate list of breakdowns that
 * Model does not receive.
 */
package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Carousel

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class HomeModel(override val state: SyncState,
                     override val data: List<Carousel>,
                     val breakdowns: List<Breakdown>

) : Model<List<Carousel>>(state, data)
