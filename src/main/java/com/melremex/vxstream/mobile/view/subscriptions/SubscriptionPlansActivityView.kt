package com.melremex.vxstream.mobile.view.subscriptions

import com.melremex.vxstream.mobile.model.SubscriptionPlansModel

import org.fs.architecture.mvi.common.View

/**
 * Contract for the subscription plans screen, driven by SubscriptionPlansModel states.
 */
interface SubscriptionPlansActivityView : View {
    /**
     * Renders any state emitted by the view model.
     */
    fun render(model: SubscriptionPlansModel)
}
