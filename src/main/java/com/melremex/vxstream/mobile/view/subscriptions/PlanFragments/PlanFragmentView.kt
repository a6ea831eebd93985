package com.melremex.vxstream.mobile.view.subscriptions.PlanFragments

import com.melremex.vxstream.mobile.model.SubscriptionPlanChildModel

import org.fs.architecture.mvi.common.View

/**
 * Contract for a single plan page, driven by SubscriptionPlanChildModel states.
 */
interface PlanFragmentView : View {
    /**
     * Renders any state emitted by the view model.
     */
    fun render(model: SubscriptionPlanChildModel)
}
