/*
 * Event carrying lat, lon, method and zone, plus an optional days count defaulting to null.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadMultiplePrayTimesEvent(val lat : Double, val lon: Double, val method : String, val zone : String, val days: Int? = null) : Event
