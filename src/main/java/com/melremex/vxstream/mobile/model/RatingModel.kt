/*
 * Pairs a sync state with a String payload, while the declared base type is Model<Any>.
 */
package com.melremex.vxstream.mobile.model

import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class RatingModel(
    override val state: SyncState,
    override val data: String,
) : Model<Any>(state, data)
