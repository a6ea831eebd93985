/*
 * Wraps a ForgotPasswordRequest payload in an MVI Event whose equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.ForgotPasswordRequest
import org.fs.architecture.mvi.common.Event

class ForgotPasswordEvent(val payload: ForgotPasswordRequest) : Event
