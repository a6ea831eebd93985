/*
 * Data-class Event wrapping a SignInOrUpWithGoogleRequest, so equality, hashCode and toString all
 * follow that payload.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.SignInOrUpWithGoogleRequest
import org.fs.architecture.mvi.common.Event

data class SignInOrUpWithGoogleEvent(val payload: SignInOrUpWithGoogleRequest) : Event
