/*
 * Maps the subscription-plans screen's events to intents. Loading plans uses PurchaseRepository
 * and the event payload, and restoring earlier purchases uses PaymentRepository. Both repositories
 * are injected once and handed to each new intent, so every matching event builds a fresh intent
 * object.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity
import com.melremex.vxstream.common.repo.PaymentRepository
import com.melremex.vxstream.common.repo.PurchaseRepository
import com.melremex.vxstream.mobile.model.SubscriptionPlansModel
import com.melremex.vxstream.mobile.model.event.LoadSubscriptionPlansEvent
import com.melremex.vxstream.mobile.model.event.RestorePurchaseEvent
import com.melremex.vxstream.mobile.model.intent.LoadSubscriptionPlansIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.RestorePurchaseIntent
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Loads the subscription plans and restores earlier purchases.
 */
@ForActivity
class SubscriptionsActivityViewModel @Inject constructor(
    private val purchaseRepository: PurchaseRepository,
    private val paymentRepository: PaymentRepository,
    view: SubscriptionPlansActivityView
) : AbstractViewModel<SubscriptionPlansModel, SubscriptionPlansActivityView>(view) {

    /**
     * Idle with SubscriptionPlansEntity.EMPTY as data.
     */
    override fun initState(): SubscriptionPlansModel = SubscriptionPlansModel(Idle, SubscriptionPlansEntity.EMPTY)

    /**
     * RestorePurchaseIntent takes the repository first and the payload second, the reverse of
     * LoadSubscriptionPlansIntent. Keep that argument order when editing.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadSubscriptionPlansEvent -> LoadSubscriptionPlansIntent(event.payload, purchaseRepository)
        is RestorePurchaseEvent -> RestorePurchaseIntent(paymentRepository, event.payload)
        else -> NothingIntent<SubscriptionPlansModel>()
    }
}
