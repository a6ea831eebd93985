/*
 * Data-class Event wrapping a VerificationRequest; it has the same shape as
 * VerificationSignUpEvent but never equals it.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.VerificationRequest
import org.fs.architecture.mvi.common.Event

data class VerificationEvent(
    val payload: VerificationRequest
) : Event
