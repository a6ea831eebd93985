// Stand-in for the unserved com.batoulapps.adhan2 library: the prayers, NONE first, in the served library's order.
package com.batoulapps.adhan2

enum class Prayer {
    NONE,
    FAJR,
    SUNRISE,
    DHUHR,
    ASR,
    MAGHRIB,
    ISHA
}
