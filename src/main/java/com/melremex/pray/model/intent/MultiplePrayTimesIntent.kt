/*
 * Loads prayer times for several days from the repository and turns them into reducer functions
 * over PrayModel for an MVI stream. The stream starts with a loading reducer. Each emitted
 * resource then yields either a data reducer or a failure reducer, and each of these is followed
 * by an Idle reducer. A thrown error produces the same Failure-then-Idle pair. Applying the
 * success reducer also schedules in-time and before-time alarms from the stored reminder
 * preferences. The whole chain is subscribed on the io scheduler.
 */
package com.melremex.pray.model.intent

import com.melremex.pray.common.alarm.AlarmScheduler
import com.melremex.pray.model.entity.MultiplePrayEntity
import com.melremex.pray.model.entity.PrayEntity
import com.melremex.pray.model.entity.PrayerTime
import com.melremex.pray.model.viewEntity.PrayModel
import com.melremex.pray.repo.PrayRepository
import com.melremex.pray.util.calculateBeforeTimestamp
import com.melremex.pray.util.isDateBeforeToday
import com.melremex.vxstream.common.model.entity.PrayCodeType
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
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
    private val days: Int? = null,
) : ObservableIntent<PrayModel>() {

    override fun invoke(): Observable<PrayModel.() -> PrayModel> {
        // concatMap keeps each resource's reducer pair in order. onErrorResumeNext replaces an
        // upstream error with the failure pair, so the stream completes instead of erroring.
        // startWith places the loading reducer ahead of everything else.
        return prayRepository.getMultiplePrayTimes(lat, lon, method, zone, days)
            .concatMap { success(it) }
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<MultiplePrayEntity>): Observable<PrayModel.() -> PrayModel> {
        return when (resource) {
            is Resource.Success -> {
                Observable.just(
                    {
                        // alarms are rescheduled when the model update is applied
                        updateMultiplePrayNotification(resource.data)
                        // Alarm scheduling runs inside the reducer, so it happens only when, and
                        // each time, the reducer is applied. Null data falls back to an empty
                        // MultiplePrayEntity, and the single-day entity is reset to EMPTY.
                        copy(Operation(2, false), PrayEntity.EMPTY, resource.data ?: MultiplePrayEntity())
                    },
                    { copy(state = Idle) }
                )
            }
            is Resource.Failure -> {
                // The resource's message is wrapped in an IOException so the state carries a
                // Throwable.
                Observable.just({ copy(state = Failure(IOException(resource.message))) },
                    { copy(state = Idle) })
            }
        }
    }

    private fun updateMultiplePrayNotification(multiplePrayData: MultiplePrayEntity?) {
        // With no stored reminder entity, no alarm is scheduled.
        val reminderList = preferenceRepository.prayReminderEntity?.reminderList ?: return
        reminderList.forEach {
            // switchParent gates both alarm kinds, switchInTime gates the in-time alarm, and a
            // null or zero beforeTimeValue skips the before-time alarm.
            if (it.value.switchParent) {
                if (it.value.switchInTime) setupAlarm(getPrayerTimes(multiplePrayData, it.key))
                it.value.beforeTimeValue?.let { beforeTimeValue ->
                    if (beforeTimeValue != 0) setupAlarmBeforeTime(getPrayerTimes(multiplePrayData, it.key, it.value.beforeTimeValue), beforeTimeValue)
                }
            }
        }
    }

    private fun setupAlarm(prayerTimes: List<PrayerTime>?) {
        scheduler.scheduleAll(prayerTimes)
    }

    private fun setupAlarmBeforeTime(prayerTimes: List<PrayerTime>?, beforeTimeValue: Int) {
        scheduler.scheduleAllBeforeTime(prayerTimes, beforeTimeValue)
    }

    private fun failure(error: Throwable): Observable<PrayModel.() -> PrayModel> {
        return Observable.just({ copy(state = Failure(error)) },
            { copy(state = Idle) })
    }

    /**
     * Picks the prayer day whose code matches, ignoring case, and returns null if the entity, its
     * days, a match or its times are missing. Entries with a null timestamp are dropped. When
     * beforeTime is given, the today check uses the timestamp after calculateBeforeTimestamp.
     */
    private fun getPrayerTimes(prayEntity: MultiplePrayEntity?, prayCode: PrayCodeType, beforeTime: Int? = null): List<PrayerTime>? =
        prayEntity?.prayerDays?.find { it.code?.lowercase() == prayCode.code.lowercase() }?.prayerTimes?.filter {
            val timeStamp = if (beforeTime != null) it.timeStamp?.calculateBeforeTimestamp(beforeTime) else it.timeStamp
            when(timeStamp){
                null -> false
                else -> !timeStamp.isDateBeforeToday()
            }
        }

    private fun initial(): PrayModel.() -> PrayModel {
        // The loading state is Operation(2, true), and the success reducer switches it to
        // Operation(2, false).
        return { copy(state = Operation(2, true)) }
    }
}
