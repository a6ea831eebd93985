/*
 * Sets up the time filter bottom sheet's view model, which needs only its view injected. It starts
 * idle with no filters, and a LoadTimeFilterEvent becomes a LoadTimeFilterIntent built from the
 * event's selected filter alone, with no repository.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.TimeFilterModel
import com.melremex.vxstream.mobile.model.event.LoadTimeFilterEvent
import com.melremex.vxstream.mobile.model.intent.LoadTimeFilterIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.pray.prayReminder.timeFilter.TimeFilterBottomSheetFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class TimeFilterBottomSheetFragmentViewModel @Inject constructor(view: TimeFilterBottomSheetFragmentView) :
    AbstractViewModel<TimeFilterModel, TimeFilterBottomSheetFragmentView>(view) {

    /**
     * The filter list starts empty; nothing in this class fills it.
     */
    override fun initState(): TimeFilterModel =
        TimeFilterModel(loadable = Idle, timeFilters = emptyList())

    /**
     * Any event other than LoadTimeFilterEvent maps to NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadTimeFilterEvent -> LoadTimeFilterIntent(event.selectedFilter)
        else -> NothingIntent()
    }
}
