/*
 * Data class carrying a Long profileId, so events with equal ids compare equal.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

data class DeleteProfileEvent(val profileId: Long) : Event
