/*
 * Contract the time filter sheet exposes: render models and accept a selection callback.
 */
package com.melremex.pray.view.reminder.timeFilter

import com.melremex.pray.model.entity.TimeFilterModel
import org.fs.architecture.mvi.common.View

interface TimeFilterBottomSheetFragmentView : View {
    fun render(model: TimeFilterModel)
    fun setCallback(callback: TimeFilterCallback)
}
