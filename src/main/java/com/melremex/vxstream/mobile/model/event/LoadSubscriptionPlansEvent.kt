/*
 * Event carrying a SubscriptionPlanPromoCodeRequest payload, the same type
 * LoadPackagesWithPromoCodeEvent carries.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.SubscriptionPlanPromoCodeRequest
import org.fs.architecture.mvi.common.Event

class LoadSubscriptionPlansEvent(val payload: SubscriptionPlanPromoCodeRequest):
    Event
