/*
 * Data class event carrying a Setting, so equal settings make equal events.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Setting
import org.fs.architecture.mvi.common.Event

data class SettingActionEvent(val setting: Setting) : Event
