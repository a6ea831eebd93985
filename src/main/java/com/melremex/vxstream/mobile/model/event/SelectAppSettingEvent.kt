/*
 * Data class event around an AppSetting, so equal settings make equal events.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.entity.AppSetting
import org.fs.architecture.mvi.common.Event

data class SelectAppSettingEvent(val appSetting: AppSetting):
    Event
