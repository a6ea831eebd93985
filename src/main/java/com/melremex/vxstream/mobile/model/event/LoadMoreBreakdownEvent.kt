/*
 * A data class Event pairing a Breakdown with an Int total, so equality compares both values.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Breakdown
import org.fs.architecture.mvi.common.Event

data class LoadMoreBreakdownEvent(val breakdown: Breakdown, val total: Int): Event
