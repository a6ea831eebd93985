/*
 * Event carrying a coordinate, method and zone for loading prayer times, with days defaulting to
 * null.
 */
package com.melremex.pray.model.event

import org.fs.architecture.mvi.common.Event

class LoadMultiplePrayTimesEvent(
    val lat: Double,
    val lon: Double,
    val method: String,
    val zone: String,
    val days: Int? = null
) : Event
