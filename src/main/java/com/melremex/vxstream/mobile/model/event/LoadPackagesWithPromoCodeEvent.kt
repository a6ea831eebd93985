/*
 * Event carrying a SubscriptionPlanPromoCodeRequest payload; it holds no logic, only this one
 * value.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.SubscriptionPlanPromoCodeRequest
import org.fs.architecture.mvi.common.Event

class LoadPackagesWithPromoCodeEvent(val payload: SubscriptionPlanPromoCodeRequest):
    Event
