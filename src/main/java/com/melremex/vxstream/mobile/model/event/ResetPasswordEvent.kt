/*
 * Data class event around a ResetPasswordRequestV2, so equality follows the payload's equals.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.ResetPasswordRequestV2
import org.fs.architecture.mvi.common.Event

data class ResetPasswordEvent(val payload: ResetPasswordRequestV2):
    Event
