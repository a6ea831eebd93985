package com.melremex.pray.model.event

import org.fs.architecture.mvi.common.Event

/**
 * Asks for the place name of a location (pray dashboard, qibla, mosques).
 */
class LoadGeocodeEvent(
    val lat: Double,
    val lon: Double
) : Event
