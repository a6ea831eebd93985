/*
 * Event wrapping an InAppPurchaseRequest; as a plain class, events holding identical payloads
 * still compare unequal.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.InAppPurchaseRequest
import org.fs.architecture.mvi.common.Event

class UpdateSubscriptionEvent(val payload: InAppPurchaseRequest) : Event
