/*
 * Holds a sync state with a list of plans.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Plan
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * data is a non-null List, so having no plans means an empty list.
 */
data class SubscriptionPlanChildModel(
    override val state: SyncState,
    override val data: List<Plan>,
) : Model<List<Plan>>(state, data)
