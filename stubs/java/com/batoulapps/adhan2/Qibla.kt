// Stand-in for the unserved com.batoulapps.adhan2 library: the qibla bearing, computed by the served com.batoulapps.adhan 1.2.1.
package com.batoulapps.adhan2

class Qibla(coordinates: Coordinates) {

    /** Degrees clockwise from north. */
    val direction: Double = com.batoulapps.adhan.Qibla(coordinates.toServed()).direction
}
