/*
 * Data-class Event wrapping a SignInOrUpWithFacebookRequest, so equality, hashCode and toString
 * all follow that payload.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.SignInOrUpWithFacebookRequest
import org.fs.architecture.mvi.common.Event

data class SignInOrUpWithFacebookEvent(val payload: SignInOrUpWithFacebookRequest) : Event
