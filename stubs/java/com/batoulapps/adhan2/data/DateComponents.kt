// Stand-in for the unserved com.batoulapps.adhan2 library: a calendar day (month 1..12).
package com.batoulapps.adhan2.data

data class DateComponents(val year: Int, val month: Int, val day: Int) {

    internal fun toServed() = com.batoulapps.adhan.data.DateComponents(year, month, day)
}
