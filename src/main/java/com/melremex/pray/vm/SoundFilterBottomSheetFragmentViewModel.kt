/*
 * Drives the sound-filter bottom sheet, scoped with ForFragment. It needs no repository: a
 * LoadSoundFilterEvent becomes a LoadSoundFilterIntent built only from the event's selected
 * filter. The sheet starts from an Idle model with an empty list.
 */
package com.melremex.pray.vm

import com.melremex.pray.model.event.LoadSoundFilterEvent
import com.melremex.pray.model.intent.LoadSoundFilterIntent
import com.melremex.pray.model.intent.NothingIntent
import com.melremex.pray.model.viewEntity.SoundFilterModel
import com.melremex.pray.view.reminder.soundFilter.SoundFilterBottomSheetFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class SoundFilterBottomSheetFragmentViewModel @Inject constructor(view: SoundFilterBottomSheetFragmentView) : AbstractViewModel<SoundFilterModel, SoundFilterBottomSheetFragmentView>(view) {
    /**
     * A new Idle model with an empty list is built on each call.
     */
    override fun initState(): SoundFilterModel = SoundFilterModel(Idle, listOf())

    /**
     * The only input passed on is the selected filter. Every other event maps to a NothingIntent
     * typed to SoundFilterModel.
     */
    override fun toIntent(event: Event): Intent = if (event is LoadSoundFilterEvent) LoadSoundFilterIntent(event.selectedFilter) else NothingIntent<SoundFilterModel>()
}
