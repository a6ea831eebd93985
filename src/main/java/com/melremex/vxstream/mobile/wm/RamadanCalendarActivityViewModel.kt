/*
 * Connects the Ramadan calendar activity to PrayRepository. It starts from an idle model with an
 * empty list and a null third field, and turns a LoadRamadanCalendarEvent into a
 * RamadanCalendarIntent carrying the repository and the event's latitude, longitude, method and
 * zone. Events of any other type produce NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.RamadanCalendarModel
import com.melremex.vxstream.common.repo.PrayRepository
import com.melremex.vxstream.mobile.model.event.LoadRamadanCalendarEvent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.RamadanCalendarIntent
import com.melremex.vxstream.mobile.view.pray.RamadanCalendarActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class RamadanCalendarActivityViewModel @Inject constructor(
    private val prayRepository: PrayRepository,
    view: RamadanCalendarActivityView
) : AbstractViewModel<RamadanCalendarModel, RamadanCalendarActivityView>(view) {

    override fun initState(): RamadanCalendarModel {
        // The third field starts as null, so code reading the initial model has to allow for a
        // missing value.
        return RamadanCalendarModel(Idle, emptyList(), null)
    }

    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadRamadanCalendarEvent -> RamadanCalendarIntent(
                prayRepository,
                event.lat,
                event.lon,
                event.method,
                event.zone
            )

            else -> NothingIntent()
        }
    }
}
