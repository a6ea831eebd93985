/*
 * Event carrying a coordinate, method, zone and Android Context for loading prayer times.
 */
package com.melremex.pray.model.event

import android.content.Context

import org.fs.architecture.mvi.common.Event

class LoadPrayTimesEvent(
    val lat: Double,
    val lon: Double,
    val method: String,
    val zone: String,
    val context: Context
) : Event
