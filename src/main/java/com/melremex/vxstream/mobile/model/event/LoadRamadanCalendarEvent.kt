/*
 * Event with the same four required fields as the single pray times event.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadRamadanCalendarEvent(val lat : Double, val lon: Double, val method : String, val zone : String) : Event
