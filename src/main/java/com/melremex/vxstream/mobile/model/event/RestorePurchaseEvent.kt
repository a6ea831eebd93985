/*
 * Event wrapping a list of RestorePurchase requests; an empty list is stored unchanged.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.RestorePurchase
import org.fs.architecture.mvi.common.Event

class RestorePurchaseEvent(val payload: List<RestorePurchase>):
    Event
