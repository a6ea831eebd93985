/*
 * Drives the pray reminder screen, mapping view events to intents over a PrayModel state. A
 * LoadMultiplePrayTimesEvent becomes a MultiplePrayTimesIntent. That intent gets three injected
 * collaborators (the preference repository, the alarm scheduler and the pray repository) along
 * with the location, method, zone and day count taken from the event.
 */
package com.melremex.pray.vm

import com.melremex.pray.common.alarm.AlarmScheduler
import com.melremex.pray.model.entity.MultiplePrayEntity
import com.melremex.pray.model.entity.PrayEntity
import com.melremex.pray.model.event.LoadMultiplePrayTimesEvent
import com.melremex.pray.model.intent.MultiplePrayTimesIntent
import com.melremex.pray.model.intent.NothingIntent
import com.melremex.pray.model.viewEntity.PrayModel
import com.melremex.pray.repo.PrayRepository
import com.melremex.pray.view.reminder.PrayReminderActivityView
import com.melremex.vxstream.common.repo.PreferenceRepository

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PrayReminderActivityViewModel @Inject constructor(private val prayRepository: PrayRepository, private val preferenceRepository: PreferenceRepository, private val scheduler: AlarmScheduler, view: PrayReminderActivityView) : AbstractViewModel<PrayModel, PrayReminderActivityView>(view) {

    /**
     * Starting state: Idle status, a default PrayEntity, a default MultiplePrayEntity and an empty
     * string. All of them are newly built on each call.
     */
    override fun initState(): PrayModel = PrayModel(Idle, PrayEntity(), MultiplePrayEntity(), "")

    /**
     * The eight arguments are positional, so their order must match MultiplePrayTimesIntent's
     * constructor. For example, swapping lat and lon would compile if they share a type, yet it
     * would pass the wrong coordinates. Every other event yields a NothingIntent.
     */
    override fun toIntent(event: Event): Intent = if (event is LoadMultiplePrayTimesEvent) MultiplePrayTimesIntent(preferenceRepository, scheduler, prayRepository, event.lat, event.lon, event.method, event.zone, event.days) else NothingIntent<PrayModel>()
}
