/*
 * Data-class Event holding one Breakdown, so its equality follows that Breakdown's equals.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Breakdown
import org.fs.architecture.mvi.common.Event

data class UpdateBreakdownEvent(val breakdown: Breakdown) : Event
