/*
 * Wraps a list of ProductPaymentGateways with its sync state and passes both to the Model base
 * constructor.
 */
package com.melremex.vxstream.mobile.model

import com.melremex.vxstream.common.model.entity.ProductPaymentGateways
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.SyncState

data class PaymentMethodModel(
    override val state: SyncState,
    override val data: List<ProductPaymentGateways>
) : Model<List<ProductPaymentGateways>>(state, data)
