/*
 * Event carrying a ProductPaymentGateways value in its payment field, compared by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.ProductPaymentGateways
import org.fs.architecture.mvi.common.Event

class SelectPaymentMethodEvent(val payment: ProductPaymentGateways) : Event
