/*
 * Maps the change-plan screen's two events to intents. Loading the plans reachable from a gateway
 * subscription id goes through PurchaseRepository, while submitting the change goes through
 * PaymentRepository. Each intent gets only the repository it uses, and the model's data is a
 * single PlanChangeEntity rather than a list.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.PlanChangeEntity
import com.melremex.vxstream.common.repo.PaymentRepository
import com.melremex.vxstream.common.repo.PurchaseRepository
import com.melremex.vxstream.mobile.model.SubscriptionChangePlanModel
import com.melremex.vxstream.mobile.model.event.ChangeSubscriptionEvent
import com.melremex.vxstream.mobile.model.event.LoadSubscriptionChangePlansEvent
import com.melremex.vxstream.mobile.model.intent.LoadSubscriptionChangePlansIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.UpdateChangeSubscriptionIntent
import com.melremex.vxstream.mobile.view.subscriptions.ChangePlanActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Loads the plans the current subscription may change to and sends a completed change to the backend.
 */
@ForActivity
class SubscriptionChangePlanViewModel @Inject constructor(
    private val purchaseRepository: PurchaseRepository,
    private val paymentRepository: PaymentRepository,
    view: ChangePlanActivityView
) : AbstractViewModel<SubscriptionChangePlanModel, ChangePlanActivityView>(view) {

    /**
     * Starts Idle with PlanChangeEntity.EMPTY as data.
     */
    override fun initState(): SubscriptionChangePlanModel = SubscriptionChangePlanModel(Idle, PlanChangeEntity.EMPTY)

    /**
     * The load intent takes only the event's gatewaySubsId and the update intent takes the whole
     * payload. Other events become NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadSubscriptionChangePlansEvent -> LoadSubscriptionChangePlansIntent(event.gatewaySubsId, purchaseRepository)
        is ChangeSubscriptionEvent -> UpdateChangeSubscriptionIntent(event.payload, paymentRepository)
        else -> NothingIntent<SubscriptionChangePlanModel>()
    }
}
