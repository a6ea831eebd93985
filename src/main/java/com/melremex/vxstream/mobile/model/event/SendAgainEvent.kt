/*
 * Data class event wrapping a SendAgainRequest payload, so equal payloads make equal events.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.SendAgainRequest
import org.fs.architecture.mvi.common.Event

data class SendAgainEvent(val payload: SendAgainRequest) : Event
