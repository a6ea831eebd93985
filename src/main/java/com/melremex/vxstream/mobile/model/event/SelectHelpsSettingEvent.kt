/*
 * Data class event carrying a HelpSetting, so equal settings make equal events.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.entity.HelpSetting
import org.fs.architecture.mvi.common.Event

data class SelectHelpsSettingEvent(val helpSetting: HelpSetting) : Event
