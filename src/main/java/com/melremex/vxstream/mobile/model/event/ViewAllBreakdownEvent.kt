/*
 * Data-class Event carrying a Breakdown; it has the same field as UpdateBreakdownEvent but is
 * never equal to it.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Breakdown
import org.fs.architecture.mvi.common.Event

data class ViewAllBreakdownEvent(val breakdown: Breakdown): Event
