/*
 * Schedules and cancels alarm-clock alarms that deliver each prayer time to AlarmReceiver. Each
 * PendingIntent uses the prayer id as its request code. Scheduling the same id again therefore
 * replaces that alarm, and cancelling needs only the id. Before-time alarms run on copies that
 * carry a derived id and an earlier timestamp, so they exist alongside the in-time alarms.
 * cancelAllBeforeTime derives the same ids in order to remove them.
 */
package com.melremex.pray.common.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.melremex.pray.model.entity.PrayerTime

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlarmSchedulerImp @Inject constructor(
    private val context: Context
) : AlarmScheduler {
    private val alarmManager = context.getSystemService(AlarmManager::class.java)
    /**
     * FLAG_UPDATE_CURRENT lets a rescheduled alarm replace the extras of the existing
     * PendingIntent for that id.
     */
    private val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    override fun scheduleAll(prayerTimeList: List<PrayerTime>?) {
        prayerTimeList?.forEach { prayerTime ->
            setAlarm(item = prayerTime, beforeTime = null)
        }
    }

    override fun scheduleAllBeforeTime(prayerTimeList: List<PrayerTime>?, beforeTime: Int) {
        val listWithBeforeTime = getPrayerTimeListWithBeforeTime(prayerTimeList, beforeTime)
        listWithBeforeTime?.forEach { prayerTime ->
            setAlarm(prayerTime, beforeTime)
        }
    }

    private fun getPrayerTimeListWithBeforeTime(
        prayerTimeList: List<PrayerTime?>?,
        beforeTime: Int
    ): List<PrayerTime?>? {
        // Items that fail the check become null rather than being removed; setAlarm and
        // cancelAlarm skip null items.
        return prayerTimeList?.map { prayTime ->
            // An item whose id is null or under two digits has no before-time id and is skipped.
            if (prayTime?.prayerId == null || prayTime.prayerId.toString().length < 2) return@map null
            prayTime.copy(
                prayerId = manipulatePrayerIdForBeforeTime(prayTime.prayerId),
                timeStamp = calculateBeforeTimestamp(prayTime.timeStamp, beforeTime)
            )
        }
    }

    /**
     * Drops the first digit of the id, so 31 becomes 1 and 1205 becomes 205.
     */
    private fun manipulatePrayerIdForBeforeTime(prayerId: Int?): Int {
        val stringId = prayerId.toString()
        val newStringId = stringId.substring(1, stringId.length)
        return newStringId.toInt()
    }

    private fun calculateBeforeTimestamp(
        timeStamp: Long?,
        beforeTime: Int
    ): Long? {
        // Subtracts the minutes from the local date-time in the system zone, then converts back to
        // epoch time. For example, 05:30 with beforeTime 15 gives the epoch millis for 05:15.
        return timeStamp?.let { ts ->
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(ts),
                ZoneId.systemDefault()
            )
                .minus(beforeTime.toLong(), ChronoUnit.MINUTES)
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
        }
    }


    override fun cancel(prayerTime: PrayerTime?) {
        cancelAlarm(prayerTime)
    }

    override fun cancelAll(prayerTimeList: List<PrayerTime>?) {
        prayerTimeList?.forEach { prayerTime ->
            cancelAlarm(prayerTime)
        }
    }

    override fun cancelAllBeforeTime(prayerTimeList: List<PrayerTime>?) {
        // Zero minutes is enough here, because only the derived id matters for cancelling;
        // PendingIntent matching ignores extras.
        val listWithBeforeTime = getPrayerTimeListWithBeforeTime(prayerTimeList, 0)
        listWithBeforeTime?.forEach { prayerTime ->
            cancelAlarm(prayerTime)
        }
    }

    private fun setAlarm(item: PrayerTime?, beforeTime: Int?) {
        val prayerId = item?.prayerId
        if (prayerId != null) {
            val intent = Intent(context, AlarmReceiver::class.java)
            // In-time alarms put a null here, and AlarmReceiver reads a null as -1, the in-time
            // case.
            intent.putExtra(NOTIFICATION_BEFORE_TIME, beforeTime)
            intent.putExtra(NOTIFICATION_PRAY_CODE, item.code)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                prayerId,
                intent,
                flags
            )
            // Nothing is scheduled without a timestamp. setAlarmClock fires at the exact time and
            // shows the alarm to the user, and the same PendingIntent serves as its show intent.
            item.timeStamp?.let { ts ->
                val alarmClock = AlarmManager.AlarmClockInfo(ts, pendingIntent)
                alarmManager.setAlarmClock(alarmClock, pendingIntent)
            }
        }
    }

    private fun cancelAlarm(item: PrayerTime?) {
        val prayerId = item?.prayerId
        if (prayerId != null) {
            // This intent carries no extras, yet it still matches the scheduled PendingIntent,
            // since matching compares the component and request code, not extras.
            val intent = Intent(context, AlarmReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                prayerId,
                intent,
                flags
            )
            alarmManager.cancel(pendingIntent)
        }
    }


    /**
     * Extra keys shared with AlarmReceiver.
     */
    companion object {
        const val NOTIFICATION_BEFORE_TIME = "notification.before.time"
        const val NOTIFICATION_PRAY_TIME = "notification.pray.time"
        const val NOTIFICATION_PRAY_CODE = "notification.pray.code"
    }
}
