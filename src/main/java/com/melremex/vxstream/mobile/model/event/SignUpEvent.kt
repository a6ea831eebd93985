/*
 * Data-class Event wrapping a SignUpRequest, so two events compare by their payload value.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.SignUpRequest
import org.fs.architecture.mvi.common.Event

data class SignUpEvent(val payload: SignUpRequest) : Event
