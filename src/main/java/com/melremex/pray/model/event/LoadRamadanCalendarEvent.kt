/*
 * Event carrying a coordinate, method, calendar type, and start and end strings for a Ramadan
 * calendar.
 */
package com.melremex.pray.model.event

import org.fs.architecture.mvi.common.Event

class LoadRamadanCalendarEvent(
    val lat: Double,
    val lon: Double,
    val method: String,
    val praycalendarType: String,
    val prayStart: String,
    val prayEnd: String
) : Event
