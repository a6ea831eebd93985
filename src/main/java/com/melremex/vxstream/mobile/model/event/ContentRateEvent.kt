/*
 * Wraps one ContentRateRequest in an MVI Event whose equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.ContentRateRequest
import org.fs.architecture.mvi.common.Event

class ContentRateEvent(val contentRateRequest: ContentRateRequest) : Event
