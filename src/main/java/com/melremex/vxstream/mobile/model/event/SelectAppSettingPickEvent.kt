/*
 * Plain event around an AppSettingPick; unlike SelectAppSettingEvent it compares by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.mobile.model.entity.AppSettingPick
import org.fs.architecture.mvi.common.Event

class SelectAppSettingPickEvent(val appSettingPick: AppSettingPick):
    Event
