/*
 * Event wrapping a SendFirebaseInstallationIdRequest payload; as a plain class, instances compare
 * by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.SendFirebaseInstallationIdRequest
import org.fs.architecture.mvi.common.Event

class SendFirebaseInstallationIdEvent(val payload: SendFirebaseInstallationIdRequest) : Event
