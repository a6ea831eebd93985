/*
 * Data-class Event wrapping a SignInRequest payload, so equality and hashCode follow that payload.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.SignInRequest
import org.fs.architecture.mvi.common.Event

data class SignInEvent(val payload: SignInRequest) : Event
