/*
 * Holds a sync state with one plan change entity as data.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.PlanChangeEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * state and data are handed to Model unchanged.
 */
data class SubscriptionChangePlanModel(
    override val state: SyncState,
    override val data: PlanChangeEntity,
) : Model<PlanChangeEntity>(state, data)
