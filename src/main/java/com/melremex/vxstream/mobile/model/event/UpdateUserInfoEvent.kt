/*
 * Event holding an UpdateUserInfoRequest; as a plain class, its equality is identity, not payload
 * value.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.request.UpdateUserInfoRequest
import org.fs.architecture.mvi.common.Event

class UpdateUserInfoEvent(val userInfoRequest: UpdateUserInfoRequest) : Event
