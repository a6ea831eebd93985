/*
 * Maps the payment screen's load event to a LoadCustomPaymentIntent over a CustomPaymentModel that
 * starts Idle with an empty string. All six values the intent needs come from the event itself,
 * with no injected repository, so the view must fill them before sending the event.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.CustomPaymentModel
import com.melremex.vxstream.mobile.model.event.LoadCustomPaymentEvent
import com.melremex.vxstream.mobile.model.intent.LoadCustomPaymentIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.payment.account.CustomPaymentActivityView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel
import org.fs.architecture.mvi.util.EMPTY

@ForActivity
class CustomPaymentActivityViewModel @Inject constructor(
        view: CustomPaymentActivityView
) : AbstractViewModel<CustomPaymentModel, CustomPaymentActivityView>(view) {

    override fun initState() = CustomPaymentModel(Idle, String.EMPTY)

    /**
     * Arguments are passed by position in the order period, plan, gateway, promo, gateway package,
     * gatewatFlow; keep this order in step with the LoadCustomPaymentIntent constructor if either
     * changes.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadCustomPaymentEvent -> LoadCustomPaymentIntent(event.periodCode, event.planCode, event.gatewayCode, event.promoCode, event.gatewayPackage, event.gatewatFlow)
        else -> NothingIntent<CustomPaymentModel>()
    }
}
