/*
 * Turns a LoadPackagesWithPromoCodeEvent into a LoadSubscriptionPlansIntent. The event's payload
 * and the injected purchase repository are passed to that intent, and any other event gives a
 * NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity
import com.melremex.vxstream.common.repo.PurchaseRepository
import com.melremex.vxstream.mobile.model.SubscriptionPlansModel
import com.melremex.vxstream.mobile.model.event.LoadPackagesWithPromoCodeEvent
import com.melremex.vxstream.mobile.model.intent.LoadSubscriptionPlansIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.payment.PromoCodeDialogFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Loads the subscription plans a promo code gives.
 */
@ForFragment
class PromoCodeDialogFragmentViewModel @Inject constructor(
    private val purchaseRepository: PurchaseRepository,
    view: PromoCodeDialogFragmentView
) : AbstractViewModel<SubscriptionPlansModel, PromoCodeDialogFragmentView>(view) {

    /**
     * Each call returns a new model with Idle and SubscriptionPlansEntity.EMPTY.
     */
    override fun initState(): SubscriptionPlansModel = SubscriptionPlansModel(Idle, SubscriptionPlansEntity.EMPTY)

    /**
     * The payload is passed as the event holds it; nothing here checks it. Unmatched events give a
     * NothingIntent of SubscriptionPlansModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPackagesWithPromoCodeEvent -> LoadSubscriptionPlansIntent(event.payload, purchaseRepository)
        else -> NothingIntent<SubscriptionPlansModel>()
    }
}
