/*
 * Event carrying one Series item, held as given.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Series
import org.fs.architecture.mvi.common.Event

class RemoveAdEventSeries(val item: Series):
    Event
