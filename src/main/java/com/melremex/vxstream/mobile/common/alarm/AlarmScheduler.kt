/*
 * Schedules and cancels prayer alarms one at a time or by list, including variants fired a set
 * number of minutes before each prayer.
 */
package com.melremex.vxstream.mobile.common.alarm

import com.melremex.vxstream.common.model.entity.PrayerTime

interface AlarmScheduler {
    fun schedule(prayerTime: PrayerTime?)
    fun scheduleAll(prayerTimeList: List<PrayerTime>?)
    fun scheduleAllBeforeTime(prayerTimeList: List<PrayerTime>?, beforeTime: Int)

    fun cancel(prayerTime: PrayerTime?)
    fun cancelAll(prayerTimeList: List<PrayerTime>?)
    fun cancelAllBeforeTime(prayerTimeList: List<PrayerTime>?)
}
