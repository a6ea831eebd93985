/*
 * Sets up the sound filter bottom sheet's view model, which needs only its view injected. It
 * starts idle with no filters, and a LoadSoundFilterEvent becomes a LoadSoundFilterIntent built
 * from the event's selected filter alone, with no repository.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.SoundFilterModel
import com.melremex.vxstream.mobile.model.event.LoadSoundFilterEvent
import com.melremex.vxstream.mobile.model.intent.LoadSoundFilterIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.pray.prayReminder.soundFilter.SoundFilterBottomSheetFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class SoundFilterBottomSheetFragmentViewModel @Inject constructor(view: SoundFilterBottomSheetFragmentView):
    AbstractViewModel<SoundFilterModel,SoundFilterBottomSheetFragmentView>(view) {

    override fun initState(): SoundFilterModel = SoundFilterModel(loadable = Idle, soundFilters = emptyList())
    /**
     * The selected filter is the intent's only input; every event other than LoadSoundFilterEvent
     * maps to NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when(event){

       is LoadSoundFilterEvent -> LoadSoundFilterIntent(event.selectedFilter)
        else -> NothingIntent()
    }
}
