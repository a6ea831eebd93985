/*
 * Maps pray-time events from the fragment's view to intents that carry the injected repositories
 * and the alarm scheduler. The base class is handed the view, initState gives the starting
 * PrayModel, and toIntent picks one intent for each event type. Single-day loads need only
 * PrayRepository, while multi-day loads also get PreferenceRepository and AlarmScheduler. Any
 * other event falls through to NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.PrayModel
import com.melremex.vxstream.common.model.entity.MultiplePrayEntity
import com.melremex.vxstream.common.model.entity.PrayEntity
import com.melremex.vxstream.common.repo.PrayRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.common.alarm.AlarmScheduler
import com.melremex.vxstream.mobile.model.event.LoadMultiplePrayTimesEvent
import com.melremex.vxstream.mobile.model.event.LoadPrayTimesEvent
import com.melremex.vxstream.mobile.model.intent.MultiplePrayTimesIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.PrayTimesIntent
import com.melremex.vxstream.mobile.view.PrayFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class PrayFragmentViewModel @Inject constructor(view: PrayFragmentView,
                                                private val prayRepository : PrayRepository,
                                                private val preferenceRepository: PreferenceRepository,
                                                private val scheduler: AlarmScheduler) : AbstractViewModel<PrayModel, PrayFragmentView>(view) {
    /**
     * Begins idle with freshly built default entities, so prayTimes and multiplePrayTimes hold
     * objects before any load has run.
     */
    override fun initState(): PrayModel = PrayModel(loadable = Idle, prayTimes = PrayEntity(), multiplePrayTimes = MultiplePrayEntity())
    override fun toIntent(event: Event): Intent {

        return when(event){

            is LoadPrayTimesEvent -> {
                PrayTimesIntent(prayRepository, event.lat, event.lon, event.method, event.zone)
            }

            is LoadMultiplePrayTimesEvent -> {
                // Unlike the single-day case, this intent also receives the preference repository,
                // the scheduler and the event's day count.
                MultiplePrayTimesIntent(preferenceRepository, scheduler, prayRepository, event.lat, event.lon, event.method, event.zone, event.days)
            }

            else -> NothingIntent()
        }

    }
}
