/*
 * Data class holding a Profile and a Boolean flag, so events with equal fields compare equal.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Profile
import org.fs.architecture.mvi.common.Event

data class AutoPlayNextEpisodeSettingsEditEvent(val value: Profile, val isCheck: Boolean) : Event
