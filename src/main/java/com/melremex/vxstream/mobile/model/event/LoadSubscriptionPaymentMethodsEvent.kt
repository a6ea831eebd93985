/*
 * Event wrapping a list of Gateway values, stored by reference as passed in.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Gateway
import org.fs.architecture.mvi.common.Event

class LoadSubscriptionPaymentMethodsEvent(val gateways: List<Gateway>):
    Event
