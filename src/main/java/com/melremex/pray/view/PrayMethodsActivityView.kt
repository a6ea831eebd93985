/*
 * Contract for the pray methods activity: render a model and accept a selection callback.
 */
package com.melremex.pray.view

import com.melremex.pray.model.viewEntity.PrayMethodsModel

import org.fs.architecture.mvi.common.View

interface PrayMethodsActivityView : View {

  fun render(model: PrayMethodsModel)

  fun setCallback(callback: PrayMethodsCallback)
}
