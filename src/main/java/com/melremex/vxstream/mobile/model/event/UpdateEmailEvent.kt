/*
 * Event wrapping an UpdateEmailRequest; it is not a data class, so events compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.UpdateEmailRequest
import org.fs.architecture.mvi.common.Event

class UpdateEmailEvent(val payload: UpdateEmailRequest) : Event
