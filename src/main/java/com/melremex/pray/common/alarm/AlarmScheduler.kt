/*
 * Contract for setting and cancelling prayer-time alarms, either at each prayer time or a given
 * number of minutes before it.
 */
package com.melremex.pray.common.alarm

import com.melremex.pray.model.entity.PrayerTime

interface AlarmScheduler {
    fun scheduleAll(prayerTimeList: List<PrayerTime>?)
    fun scheduleAllBeforeTime(prayerTimeList: List<PrayerTime>?, beforeTime: Int)
    fun cancel(prayerTime: PrayerTime?)
    fun cancelAll(prayerTimeList: List<PrayerTime>?)
    fun cancelAllBeforeTime(prayerTimeList: List<PrayerTime>?)
}
