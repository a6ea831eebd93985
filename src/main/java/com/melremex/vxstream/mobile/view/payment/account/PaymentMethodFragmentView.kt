/*
 * Contract for the payment method sheet: registering a selection callback and rendering model
 * state.
 */
package com.melremex.vxstream.mobile.view.payment.account

import com.melremex.vxstream.mobile.model.PaymentMethodModel

import org.fs.architecture.mvi.common.View

interface PaymentMethodFragmentView : View {
    fun setCallback(callback: PaymentMethodCallback)
    fun render(model: PaymentMethodModel)
}
