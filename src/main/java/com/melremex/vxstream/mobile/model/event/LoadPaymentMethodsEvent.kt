/*
 * Event wrapping a single Package value, with no other state or behaviour.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Package
import org.fs.architecture.mvi.common.Event

class LoadPaymentMethodsEvent(val pack: Package):
    Event
