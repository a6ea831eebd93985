/*
 * Event carrying one Breakdown item, held as given.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Breakdown
import org.fs.architecture.mvi.common.Event

class RemoveAdEventBreakdown(val item: Breakdown):
    Event
