/*
 * Builds the "view all" filter list from the selected filter carried by LoadViewAllFilterEvent. No
 * repository is injected, so the intent is built from that one value alone.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.ViewlAllFilterModel
import com.melremex.vxstream.mobile.model.event.LoadViewAllFilterEvent
import com.melremex.vxstream.mobile.model.intent.LoadViewAllFilterIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.category.filter.ViewAllBottomSheetFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * The "view all" filters, with the last one picked marked.
 */
@ForFragment
class ViewAllFilterBottomSheetFragmentViewModel @Inject constructor(
    view: ViewAllBottomSheetFragmentView
) : AbstractViewModel<ViewlAllFilterModel, ViewAllBottomSheetFragmentView>(view) {

    /**
     * Idle with an empty filter list.
     */
    override fun initState() = ViewlAllFilterModel(Idle, emptyList())

    /**
     * The event passes only selectedFilter, and the rest of the list is left to
     * LoadViewAllFilterIntent. Other events yield NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadViewAllFilterEvent -> LoadViewAllFilterIntent(event.selectedFilter)
        else -> NothingIntent<ViewlAllFilterModel>()
    }
}
