/*
 * Loads prayer times for several days at one location and turns each result into reducer functions
 * over PrayModel for an MVI stream. The stream starts with a loading state. Each repository
 * Resource then yields two reducers: one that applies the data or the failure, and one that resets
 * the state to Idle. Applying the success reducer also schedules prayer alarms from the stored
 * reminder preferences. Stream errors become the same failure-then-Idle pair, and the work is
 * subscribed on the io scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.PrayModel
import com.melremex.vxstream.common.model.entity.MultiplePrayEntity
import com.melremex.vxstream.common.model.entity.PrayCodeType
import com.melremex.vxstream.common.model.entity.PrayEntity
import com.melremex.vxstream.common.model.entity.PrayerTime
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PrayRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.common.alarm.AlarmScheduler
import com.melremex.pray.util.calculateBeforeTimestamp
import com.melremex.pray.util.isDateBeforeToday
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class MultiplePrayTimesIntent(
    private val preferenceRepository: PreferenceRepository,
    private val scheduler: AlarmScheduler,
    private val prayRepository: PrayRepository,
    private val lat: Double,
    private val lon: Double,
    private val method: String,
    private val zone: String,
    private val days: Int? = null
) : ObservableIntent<PrayModel>() {
    /**
     * concatMap keeps the reducer pairs in the order the repository emits its resources. startWith
     * puts the loading reducer before all of them. After an upstream error, onErrorResumeNext
     * emits the failure pair and the stream then completes.
     */
    override fun invoke(): Observable<(PrayModel) -> PrayModel> {
        return prayRepository
            .getMultiplePrayTimes(
                lat = lat,
                lon = lon,
                method = method,
                zone = zone,
                days = days
            )
            .concatMap { success(it) }
            .onErrorResumeNext { failure(it) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<MultiplePrayEntity>): Observable<(PrayModel) -> PrayModel> {
        return when (resource) {
            is Resource.Success -> {
                Observable.just(
                    {
                        // Alarms are scheduled when the reducer is applied, not when the resource
                        // arrives. They are scheduled again each time this function runs.
                        updateMultiplePrayNotification(resource.data)
                        // Null data becomes an empty MultiplePrayEntity, and the single-day
                        // prayEntity is cleared to EMPTY.
                        it.copy(
                            state = Operation(2, false),
                            prayEntity = PrayEntity.EMPTY,
                            multiplePrayEntity = resource.data ?: MultiplePrayEntity()
                        )
                    },
                    { it.copy(state = Idle) }
                )
            }

            is Resource.Failure -> {
                Observable.just(
                    {
                        // The message is wrapped in an IOException so the Failure state holds a
                        // Throwable, as it does for stream errors.
                        it.copy(state = Failure(IOException(resource.message)))
                    },
                    { it.copy(state = Idle) }
                )
            }
        }
    }

    private fun failure(error: Throwable): Observable<(PrayModel) -> PrayModel> {
        return Observable.just(
            { it.copy(state = Failure(error)) },
            { it.copy(state = Idle) }
        )
    }

    private fun initial(): (PrayModel) -> PrayModel =
        { it.copy(state = Operation(2, true)) }

    private fun updateMultiplePrayNotification(multiplePrayData: MultiplePrayEntity?) {
        // Nothing is scheduled when no reminder entity or reminder list is stored.
        val prayReminderEntity = preferenceRepository.getPrayReminderEntity() ?: return
        val reminderList = prayReminderEntity.reminderList ?: return

        for (mapItems in reminderList.entries) {
            // Only reminders with switchParent on are handled. switchInTime adds alarms at the
            // prayer time itself.
            if (mapItems.value.switchParent) {
                if (mapItems.value.switchInTime) {
                    setupAlarm(getPrayerTimes(multiplePrayData, mapItems.key))
                }
                // A null or zero offset skips the before-time alarm for this reminder only. The
                // loop carries on with the next entry.
                val beforeTime = mapItems.value.beforeTimeValue ?: continue
                if (beforeTime != 0) {
                    setupAlarmBeforeTime(
                        prayerTimes = getPrayerTimes(
                            multiplePrayData,
                            mapItems.key,
                            mapItems.value.beforeTimeValue
                        ),
                        beforeTime = beforeTime
                    )
                }
            }
        }
    }

    private fun setupAlarm(prayerTimes: List<PrayerTime>?) {
        scheduler.scheduleAll(prayerTimes)
    }

    /**
     * Takes the prayerTimes of the first day whose code equals the prayer code. It keeps only the
     * entries whose timestamp is not before today, after shifting by beforeTime when one is given.
     * It returns null when the entity is null or no day matches.
     */
    private fun getPrayerTimes(
        prayEntity: MultiplePrayEntity?,
        prayCode: PrayCodeType,
        beforeTime: Int? = null
    ): List<PrayerTime>? {
        return prayEntity
            ?.prayerDays
            ?.firstOrNull { it.code == prayCode.code }
            ?.prayerTimes
            ?.filter {
                val timeStamp = if (beforeTime != null) {
                    val newTimeStamp =
                        it.timeStamp?.let { time -> calculateBeforeTimestamp(time, beforeTime) }
                    newTimeStamp
                } else it.timeStamp
                // Entries without a timestamp are dropped from the result.
                timeStamp?.let { time -> !isDateBeforeToday(time) } ?: false
            }
    }

    private fun setupAlarmBeforeTime(prayerTimes: List<PrayerTime>?, beforeTime: Int) {
        scheduler.scheduleAllBeforeTime(prayerTimes, beforeTime)
    }
}
