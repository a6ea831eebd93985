/*
 * Data-class Event wrapping a VerificationRequest; it has the same shape as VerificationEvent but
 * is a distinct type.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.VerificationRequest
import org.fs.architecture.mvi.common.Event

data class VerificationSignUpEvent(
    val payload: VerificationRequest
) : Event
