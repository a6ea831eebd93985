/*
 * Contract for the change-plan screen: render receives each SubscriptionChangePlanModel to
 * display.
 */
package com.melremex.vxstream.mobile.view.subscriptions

import com.melremex.vxstream.mobile.model.SubscriptionChangePlanModel
import org.fs.architecture.mvi.common.View

interface ChangePlanActivityView : View {
    fun render(model: SubscriptionChangePlanModel)
}
