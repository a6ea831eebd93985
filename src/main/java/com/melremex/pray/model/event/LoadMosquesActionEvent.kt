package com.melremex.pray.model.event

import org.fs.architecture.mvi.common.Event

/**
 * Asks for the mosques near a location.
 */
class LoadMosquesActionEvent(
    val lat: Double,
    val lon: Double
) : Event
