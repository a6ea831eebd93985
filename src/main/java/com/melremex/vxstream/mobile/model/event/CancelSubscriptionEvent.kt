/*
 * Wraps a CheckOutCancelRequest payload in an MVI Event whose equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.CheckOutCancelRequest
import org.fs.architecture.mvi.common.Event

class CancelSubscriptionEvent(val payload: CheckOutCancelRequest) : Event
