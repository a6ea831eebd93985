/*
 * Event carrying the PrayMethodEntity that was picked.
 */
package com.melremex.pray.model.event

import com.melremex.pray.model.entity.PrayMethodEntity

import org.fs.architecture.mvi.common.Event

class SelectPrayMethodEvent(
    val selectedMethod: PrayMethodEntity
) : Event
