/*
 * Shared base type for the payment method rows, fixing each row's bound item to
 * ProductPaymentGateways.
 */
package com.melremex.vxstream.mobile.view.holder.payment

import android.view.View
import com.melremex.vxstream.common.model.entity.ProductPaymentGateways
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BasePaymentMethodViewHolder(view: View) : AbstractRecyclerViewHolder<ProductPaymentGateways>(view) {

}
