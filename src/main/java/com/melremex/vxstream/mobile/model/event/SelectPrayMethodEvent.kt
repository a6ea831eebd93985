package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.PrayMethodEntity
import org.fs.architecture.mvi.common.Event

//CALCULATION METHODS EVENTS
class SelectPrayMethodEvent(val selectedMethod: PrayMethodEntity) : Event
