/*
 * Data class wrapping one Profile, so events with equal profiles compare equal.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Profile
import org.fs.architecture.mvi.common.Event

data class EditProfileEvent(val value: Profile) : Event
