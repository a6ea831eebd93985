package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

/**
 * Asks for the address at the given coordinates through the Huawei geocoder.
 */
class LoadHuaweiGeocodeEvent(val lat: Double, val lon: Double) : Event
