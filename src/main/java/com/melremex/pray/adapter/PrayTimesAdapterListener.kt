/*
 * Receives the prayer time value of a tapped row in the prayer times list.
 */
package com.melremex.pray.adapter

import com.melremex.pray.model.entity.PrayerTime

interface PrayTimesAdapterListener {
    fun onItemClick(value: PrayerTime)
}
