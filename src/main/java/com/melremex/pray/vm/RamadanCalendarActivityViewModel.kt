/*
 * Drives the Ramadan calendar activity. It starts from an Idle model with an empty list and a null
 * third field. A LoadRamadanCalendarEvent becomes a RamadanCalendarIntent built from the injected
 * repository and the event's coordinates, method, calendar type and start and end values. Any
 * other event yields a NothingIntent.
 */
package com.melremex.pray.vm

import com.melremex.pray.model.event.LoadRamadanCalendarEvent
import com.melremex.pray.model.intent.NothingIntent
import com.melremex.pray.model.intent.RamadanCalendarIntent
import com.melremex.pray.model.viewEntity.RamadanCalendarModel
import com.melremex.pray.repo.PrayRepository
import com.melremex.pray.view.RamadanCalendarActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class RamadanCalendarActivityViewModel @Inject constructor(private val prayRepository: PrayRepository, view: RamadanCalendarActivityView) : AbstractViewModel<RamadanCalendarModel, RamadanCalendarActivityView>(view) {
    /**
     * The third field starts as null, so code reading the initial model must allow for null there.
     */
    override fun initState(): RamadanCalendarModel = RamadanCalendarModel(Idle, listOf(), null)

    /**
     * The seven arguments are positional. Latitude, longitude, method, calendar type, start and
     * end are taken from the event in this order, after the repository.
     */
    override fun toIntent(event: Event): Intent = if (event is LoadRamadanCalendarEvent) RamadanCalendarIntent(prayRepository, event.lat, event.lon, event.method, event.praycalendarType, event.prayStart, event.prayEnd) else NothingIntent<RamadanCalendarModel>()
}
