/*
 * Data class event carrying a Profile, so equal profiles make equal events.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Profile
import org.fs.architecture.mvi.common.Event

data class SelectProfileEvent(val selectedProfile: Profile) : Event
