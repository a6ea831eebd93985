/*
 * Builds the view model for the pray-method bottom sheet. It starts idle with an empty method
 * list, and a LoadPrayMethodsEvent becomes a LoadPrayMethodsIntent that carries the selected code
 * and the injected PrayRepository, while every other event yields NothingIntent.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.PrayMethodsModel
import com.melremex.vxstream.common.repo.PrayRepository
import com.melremex.vxstream.mobile.model.event.LoadPrayMethodsEvent
import com.melremex.vxstream.mobile.model.intent.LoadPrayMethodsIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.pray.PrayMethodsBottomSheetFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class PrayMethodsBottomSheetFragmentViewModel @Inject constructor(view: PrayMethodsBottomSheetFragmentView,
private val prayRepository: PrayRepository) : AbstractViewModel<PrayMethodsModel, PrayMethodsBottomSheetFragmentView>(view) {
    override fun initState(): PrayMethodsModel = PrayMethodsModel(Idle, emptyList())
    /**
     * Only the event's selectedPrayCode is passed into the intent, ahead of the repository;
     * nothing else from the event is used.
     */
    override fun toIntent(event: Event): Intent = when(event){
        is LoadPrayMethodsEvent -> LoadPrayMethodsIntent(event.selectedPrayCode, prayRepository)
        else -> NothingIntent()
    }
}
