// Stand-in for the unserved com.batoulapps.adhan2 library: a place's latitude and longitude.
package com.batoulapps.adhan2

data class Coordinates(val latitude: Double, val longitude: Double) {

    internal fun toServed() = com.batoulapps.adhan.Coordinates(latitude, longitude)
}
