/*
 * Holds a sync state with a list of gateways as data.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.Gateway
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

/**
 * data is a non-null list, so having no gateways means an empty list.
 */
data class SubscriptionPaymentMethodModel(
    override val state: SyncState,
    override val data: List<Gateway>,
) : Model<List<Gateway>>(state, data)
