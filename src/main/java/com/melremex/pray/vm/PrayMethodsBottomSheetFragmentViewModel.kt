/*
 * Gives the pray-methods bottom sheet the same event-to-intent mapping and starting state as the
 * activity version, but it is scoped with ForFragment. A LoadPrayMethodsEvent becomes a
 * LoadPrayMethodsIntent carrying the selected pray code and the injected repository, and any other
 * event becomes a NothingIntent.
 */
package com.melremex.pray.vm

import com.melremex.pray.model.event.LoadPrayMethodsEvent
import com.melremex.pray.model.intent.LoadPrayMethodsIntent
import com.melremex.pray.model.intent.NothingIntent
import com.melremex.pray.model.viewEntity.PrayMethodsModel
import com.melremex.pray.repo.PrayRepository
import com.melremex.pray.view.PrayMethodsBottomSheetFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class PrayMethodsBottomSheetFragmentViewModel @Inject constructor(view: PrayMethodsBottomSheetFragmentView, private val prayRepository: PrayRepository) : AbstractViewModel<PrayMethodsModel, PrayMethodsBottomSheetFragmentView>(view) {
    /**
     * The starting model is Idle with an empty list, and a new instance is built on each call.
     */
    override fun initState(): PrayMethodsModel = PrayMethodsModel(Idle, listOf())

    /**
     * The selected pray code comes only from the event, not from this class's own state. The
     * repository is the one injected into the constructor.
     */
    override fun toIntent(event: Event): Intent = if (event is LoadPrayMethodsEvent) LoadPrayMethodsIntent(event.selectedPrayCode, prayRepository) else NothingIntent<PrayMethodsModel>()
}
