/*
 * Drives the pray-methods activity screen under the MVI base class: initState supplies the model
 * the screen starts from, and toIntent turns each event from the view into an intent. Only a
 * LoadPrayMethodsEvent leads to real work. It hands the event's selected pray code and the
 * injected repository to a LoadPrayMethodsIntent.
 */
package com.melremex.pray.vm

import com.melremex.pray.model.event.LoadPrayMethodsEvent
import com.melremex.pray.model.intent.LoadPrayMethodsIntent
import com.melremex.pray.model.intent.NothingIntent
import com.melremex.pray.model.viewEntity.PrayMethodsModel
import com.melremex.pray.repo.PrayRepository
import com.melremex.pray.view.PrayMethodsActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PrayMethodsActivityViewModel @Inject constructor(view: PrayMethodsActivityView, private val prayRepository: PrayRepository) : AbstractViewModel<PrayMethodsModel, PrayMethodsActivityView>(view) {
    /**
     * A new model is built on each call, with Idle status and an empty methods list, so no earlier
     * list is carried into it.
     */
    override fun initState(): PrayMethodsModel = PrayMethodsModel(Idle, listOf())

    /**
     * Any event other than LoadPrayMethodsEvent maps to a NothingIntent typed to PrayMethodsModel.
     * This means an Intent is returned for every event, never null.
     */
    override fun toIntent(event: Event): Intent = if (event is LoadPrayMethodsEvent) LoadPrayMethodsIntent(event.selectedPrayCode, prayRepository) else NothingIntent<PrayMethodsModel>()
}
