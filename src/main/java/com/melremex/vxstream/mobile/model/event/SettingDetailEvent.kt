/*
 * Data-class Event carrying one Setting, so events holding equal settings compare equal.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Setting
import org.fs.architecture.mvi.common.Event

data class SettingDetailEvent(
    val setting: Setting
) : Event
