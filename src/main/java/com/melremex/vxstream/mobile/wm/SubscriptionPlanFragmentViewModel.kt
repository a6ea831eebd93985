/*
 * Fills one plan fragment from the plans its LoadPlansEvent carries. No repository is injected, so
 * LoadPlansIntent is built from that payload alone.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.SubscriptionPlanChildModel
import com.melremex.vxstream.mobile.model.event.LoadPlansEvent
import com.melremex.vxstream.mobile.model.intent.LoadPlansIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.subscriptions.PlanFragments.PlanFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Shows the plans of one period.
 */
@ForFragment
class SubscriptionPlanFragmentViewModel @Inject constructor(
    view: PlanFragmentView
) : AbstractViewModel<SubscriptionPlanChildModel, PlanFragmentView>(view) {

    /**
     * Idle with no plans until a LoadPlansEvent is mapped.
     */
    override fun initState(): SubscriptionPlanChildModel = SubscriptionPlanChildModel(Idle, emptyList())

    /**
     * Only LoadPlansEvent is recognised; every other event yields NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadPlansEvent -> LoadPlansIntent(event.payload)
        else -> NothingIntent<SubscriptionPlanChildModel>()
    }
}
