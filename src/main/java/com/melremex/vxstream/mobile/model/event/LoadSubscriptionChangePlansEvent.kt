/*
 * Event carrying a gatewaySubsId string, stored as given with no format or emptiness check.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadSubscriptionChangePlansEvent(val gatewaySubsId: String) :
    Event
