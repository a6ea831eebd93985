/*
 * Contract for the payment-method screen: render receives each SubscriptionPaymentMethodModel to
 * display.
 */
package com.melremex.vxstream.mobile.view.subscriptions

import com.melremex.vxstream.mobile.model.SubscriptionPaymentMethodModel
import org.fs.architecture.mvi.common.View

interface PaymentMethodActivityView : View {
    fun render(model: SubscriptionPaymentMethodModel)
}
