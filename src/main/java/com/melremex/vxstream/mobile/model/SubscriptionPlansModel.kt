/*
 * Holds a sync state with one subscription plans entity as data.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * The same state and data this class overrides are given to Model.
 */
data class SubscriptionPlansModel(
    override val state: SyncState,
    override val data: SubscriptionPlansEntity,
) : Model<SubscriptionPlansEntity>(state, data)
