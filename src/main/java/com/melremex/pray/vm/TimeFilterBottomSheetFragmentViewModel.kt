/*
 * Drives the time-filter bottom sheet the same way as the sound filter. It starts from an Idle
 * TimeFilterModel with an empty list and turns a LoadTimeFilterEvent into a LoadTimeFilterIntent
 * holding the selected filter. Its model type comes from the entity package rather than
 * viewEntity.
 */
package com.melremex.pray.vm

import com.melremex.pray.model.entity.TimeFilterModel
import com.melremex.pray.model.event.LoadTimeFilterEvent
import com.melremex.pray.model.intent.LoadTimeFilterIntent
import com.melremex.pray.model.intent.NothingIntent
import com.melremex.pray.view.reminder.timeFilter.TimeFilterBottomSheetFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class TimeFilterBottomSheetFragmentViewModel @Inject constructor(view: TimeFilterBottomSheetFragmentView) : AbstractViewModel<TimeFilterModel, TimeFilterBottomSheetFragmentView>(view) {
    /**
     * A new Idle model with an empty list is built on each call.
     */
    override fun initState(): TimeFilterModel = TimeFilterModel(Idle, listOf())

    /**
     * Events other than LoadTimeFilterEvent yield a NothingIntent typed to TimeFilterModel.
     */
    override fun toIntent(event: Event): Intent = if (event is LoadTimeFilterEvent) LoadTimeFilterIntent(event.selectedFilter) else NothingIntent<TimeFilterModel>()
}
