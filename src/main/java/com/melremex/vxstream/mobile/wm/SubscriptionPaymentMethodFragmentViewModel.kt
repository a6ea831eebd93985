/*
 * Maps the payment-method screen's events to intents. The list of methods is built only from the
 * gateways carried by the event, with no repository. Submitting the subscription update takes the
 * payload and PaymentRepository. The class carries ForActivity scope and is bound to
 * PaymentMethodActivityView.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.repo.PaymentRepository
import com.melremex.vxstream.mobile.model.SubscriptionPaymentMethodModel
import com.melremex.vxstream.mobile.model.event.LoadSubscriptionPaymentMethodsEvent
import com.melremex.vxstream.mobile.model.event.UpdateSubscriptionEvent
import com.melremex.vxstream.mobile.model.intent.LoadSubscriptionPaymentMethodsIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.UpdateSubscriptionIntent
import com.melremex.vxstream.mobile.view.subscriptions.PaymentMethodActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Lists the payment methods of a plan and sends a completed purchase to the backend.
 */
@ForActivity
class SubscriptionPaymentMethodFragmentViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    view: PaymentMethodActivityView
) : AbstractViewModel<SubscriptionPaymentMethodModel, PaymentMethodActivityView>(view) {

    /**
     * Idle, with an empty list of payment methods.
     */
    override fun initState(): SubscriptionPaymentMethodModel = SubscriptionPaymentMethodModel(Idle, emptyList())

    /**
     * Unlisted events fall through to NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadSubscriptionPaymentMethodsEvent -> LoadSubscriptionPaymentMethodsIntent(event.gateways)
        is UpdateSubscriptionEvent -> UpdateSubscriptionIntent(event.payload, paymentRepository)
        else -> NothingIntent<SubscriptionPaymentMethodModel>()
    }
}
