/*
 * Wraps an InAppPurchaseRequest payload in an MVI Event whose equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.InAppPurchaseRequest
import org.fs.architecture.mvi.common.Event

class ChangeSubscriptionEvent(val payload: InAppPurchaseRequest) : Event
