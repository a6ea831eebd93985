/*
 * Drives the pray reminder activity with the same PrayModel shape the pray fragment uses, but it
 * reacts only to LoadMultiplePrayTimesEvent. That event becomes a MultiplePrayTimesIntent built
 * from the three injected collaborators plus the event's coordinates, method, zone and day count.
 * The view comes last among the constructor parameters and is still handed to the base class.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.PrayModel
import com.melremex.vxstream.common.model.entity.MultiplePrayEntity
import com.melremex.vxstream.common.model.entity.PrayEntity
import com.melremex.vxstream.common.repo.PrayRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.common.alarm.AlarmScheduler
import com.melremex.vxstream.mobile.model.event.LoadMultiplePrayTimesEvent
import com.melremex.vxstream.mobile.model.intent.MultiplePrayTimesIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.pray.prayReminder.PrayReminderActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PrayReminderActivityViewModel @Inject constructor(
    private val prayRepository: PrayRepository,
    private val preferenceRepository: PreferenceRepository,
    private val scheduler: AlarmScheduler,
    view: PrayReminderActivityView
) : AbstractViewModel<PrayModel, PrayReminderActivityView>(view) {

    /**
     * Starts idle with empty default pray and multi-day entities, the same defaults as the pray
     * fragment's model.
     */
    override fun initState(): PrayModel {
        return PrayModel(
            loadable = Idle,
            prayTimes = PrayEntity(),
            multiplePrayTimes = MultiplePrayEntity()
        )
    }

    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadMultiplePrayTimesEvent -> {
                // Arguments are positional in the intent's order: preference repository,
                // scheduler, pray repository, then latitude, longitude, method, zone and days, so
                // reordering lat and lon here would not be caught unless their types differ.
                MultiplePrayTimesIntent(
                    preferenceRepository,
                    scheduler,
                    prayRepository,
                    event.lat,
                    event.lon,
                    event.method,
                    event.zone,
                    event.days
                )
            }

            else -> NothingIntent()
        }
    }
}
