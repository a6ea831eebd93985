/*
 * Event wrapping a SendFirebasePushTokenRequest payload; as a plain class, instances compare by
 * identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.SendFirebasePushTokenRequest
import org.fs.architecture.mvi.common.Event

class SendFirebasPushTokenEvent(val payload: SendFirebasePushTokenRequest) : Event
