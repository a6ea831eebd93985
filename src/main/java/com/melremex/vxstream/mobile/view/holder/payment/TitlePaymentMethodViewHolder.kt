/*
 * Header row for the payment method list that shows only the gateway title and holds no
 * subscriptions.
 */
package com.melremex.vxstream.mobile.view.holder.payment

import com.melremex.vxstream.common.model.entity.ProductPaymentGateways
import com.melremex.vxstream.mobile.databinding.ViewPaymentTitleItemBinding

class TitlePaymentMethodViewHolder(
    val viewBinding: ViewPaymentTitleItemBinding
) : BasePaymentMethodViewHolder(viewBinding.root) {

    override fun bind(value: ProductPaymentGateways) {
        viewBinding.viewTextTitle.text = value.paymentGateway?.pgwTitle
    }

    /**
     * Nothing to release, since bind only sets text.
     */
    override fun unbind() {

    }
}
