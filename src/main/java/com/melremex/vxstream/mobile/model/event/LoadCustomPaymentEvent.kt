/*
 * An Event bundling six required, non-null Strings: the period, plan and gateway codes, the promo
 * code, the gateway package and gatewatFlow. None of them has a default, so every one must be
 * supplied.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadCustomPaymentEvent(val periodCode: String,
                             val planCode: String,
                             val gatewayCode: String,
                             val promoCode: String,
                             val gatewayPackage: String,
                             val gatewatFlow: String): Event
