/*
 * Event carrying lat, lon, method and zone, all required, with no days count.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadPrayTimesEvent(val lat : Double, val lon: Double, val method : String, val zone : String) : Event
