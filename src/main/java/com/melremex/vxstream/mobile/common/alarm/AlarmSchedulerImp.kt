/*
 * Schedules exact wake-up alarms that broadcast to AlarmReceiver at each prayer's timestamp. Each
 * alarm's PendingIntent uses the prayer id as its request code, so one alarm exists per id and
 * setting it again replaces it. Before-time alarms are copies with the timestamp moved earlier and
 * a shortened id, so they sit beside the in-time ones. Cancelling rebuilds a PendingIntent with
 * the same request code and target, which is why cancelling before-time alarms must apply the same
 * id change first.
 */
package com.melremex.vxstream.mobile.common.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.melremex.vxstream.common.model.entity.PrayerTime

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlarmSchedulerImp @Inject constructor(private val context: Context) : AlarmScheduler {


    private val alarmManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        context.getSystemService(AlarmManager::class.java)
    } else {
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Must match between setAlarm and cancelAlarm so both obtain the same PendingIntent; newer
     * Android versions require the mutability flag.
     */
    private val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }


    override fun schedule(prayerTime: PrayerTime?) {
        setAlarm(item = prayerTime)
    }

    override fun scheduleAll(prayerTimeList: List<PrayerTime>?) {
        prayerTimeList?.forEach {
            setAlarm(it)
        }
    }

    /**
     * Items whose id has two digits or fewer come back as null and are skipped by setAlarm.
     */
    override fun scheduleAllBeforeTime(prayerTimeList: List<PrayerTime>?, beforeTime: Int) {
        val itemsWithBeforeTime = getPrayerTimeListWithBeforeTime(prayerTimeList, beforeTime)
        itemsWithBeforeTime?.forEach {
            setAlarm(it, beforeTime)
        }
    }

    private fun getPrayerTimeListWithBeforeTime(
        items: List<PrayerTime>?,
        beforeTime: Int
    ): List<PrayerTime?>? {
        return items?.map {

            if (it == null) return@map null

            // Example: id 10305 becomes 305; ids of two digits or fewer would leave nothing to
            // parse, so they are dropped.
            val prayerId = it.prayerId
                ?.takeIf { id -> id.toString().length > 2 }
                ?.let { id -> manipulatePrayerIdForBeforeTime(id) }
                ?: return@map null

            it.copy(
                timeStamp = calculateBeforeTimestamp(it.timeStamp, beforeTime),
                prayerId = prayerId
            )

        }
    }

    // Drops the first two digits of the id so the before-time alarm gets its own request code
    private fun manipulatePrayerIdForBeforeTime(prayerId: Int?): Int {

        return prayerId.toString().let { it.substring(2, it.length) }.toInt()
    }

    /**
     * Example: a timestamp at 18:30 local time with beforeTime 15 gives 18:15; a null timestamp
     * stays null, and setAlarm then schedules nothing.
     */
    private fun calculateBeforeTimestamp(timeStamp: Long?, beforeTime: Int): Long? {
        timeStamp ?: return null

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(timeStamp),
                ZoneId.systemDefault()
            )
                .minus(beforeTime.toLong(), ChronoUnit.MINUTES)
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
        } else {
            java.util.Calendar.getInstance()
                .apply {
                    timeInMillis = timeStamp
                    add(java.util.Calendar.MINUTE, -beforeTime)
                }.timeInMillis
        }
    }

    override fun cancel(prayerTime: PrayerTime?) {
        cancelAlarm(prayerTime)
    }

    override fun cancelAll(prayerTimeList: List<PrayerTime>?) {
        prayerTimeList?.forEach { cancelAlarm(it) }
    }

    override fun cancelAllBeforeTime(prayerTimeList: List<PrayerTime>?) {
        // Zero minutes is passed because cancelling only needs the shortened ids, not the shifted
        // timestamps.
        val itemsWithBeforeTime = getPrayerTimeListWithBeforeTime(prayerTimeList, 0)
        itemsWithBeforeTime?.forEach { cancelAlarm(it) }
    }

    private fun setAlarm(item: PrayerTime?, beforeTime: Int? = null) {
        // Items without an id are ignored, since the id is the request code that identifies the
        // alarm.
        if (item?.prayerId == null) return

        val intent = Intent(context, AlarmReceiver::class.java).apply {
            // A null beforeTime marks an in-time alarm; AlarmReceiver reads the missing minutes as
            // -1.
            putExtra(NOTIFICATION_BEFORE_TIME, beforeTime)
            putExtra(NOTIFICATION_PRAY_CODE, item.code)
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context, item.prayerId!!, intent, flags
        )

        // An item without a timestamp schedules nothing.
        val timeStamp = item.timeStamp ?: return


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This variant still fires while the device is idle in Doze.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                timeStamp,
                pendingIntent
            )
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeStamp, pendingIntent)
        }
    }

    private fun cancelAlarm(item: PrayerTime?) {
        if (item?.prayerId == null) return

        // PendingIntent matching ignores extras, so a bare intent to AlarmReceiver with the same
        // request code finds the alarm set by setAlarm.
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context, item.prayerId!!,
                Intent(context, AlarmReceiver::class.java), flags
            )
        )

    }

    /**
     * Extra keys shared with AlarmReceiver, which reads them back by the same names.
     */
    companion object {
        const val NOTIFICATION_PRAY_CODE = "notification.pray.code"
        const val NOTIFICATION_PRAY_TIME = "notification.pray.time"
        const val NOTIFICATION_BEFORE_TIME = "notification.before.time"
    }
}
