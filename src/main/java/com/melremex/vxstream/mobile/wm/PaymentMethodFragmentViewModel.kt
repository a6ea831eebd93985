/*
 * Maps the payment method fragment's events to intents. Only the view is injected, so the single
 * load intent works solely from data the event carries.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.PaymentMethodModel
import com.melremex.vxstream.mobile.model.event.LoadPaymentMethodsEvent
import com.melremex.vxstream.mobile.model.intent.LoadPaymentMethodsIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.payment.account.PaymentMethodFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class PaymentMethodFragmentViewModel @Inject constructor(
    view: PaymentMethodFragmentView
) : AbstractViewModel<PaymentMethodModel, PaymentMethodFragmentView>(view) {

    /**
     * Starts Idle with an empty list.
     */
    override fun initState(): PaymentMethodModel = PaymentMethodModel(Idle, emptyList())

    /**
     * The pack from LoadPaymentMethodsEvent is the load intent's only input. Every other event
     * yields a NothingIntent typed to PaymentMethodModel.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadPaymentMethodsEvent -> LoadPaymentMethodsIntent(event.pack)
            else -> NothingIntent<PaymentMethodModel>()
        }
    }

}
