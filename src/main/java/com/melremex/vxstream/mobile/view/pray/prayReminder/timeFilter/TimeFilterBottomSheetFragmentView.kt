/*
 * Contract for the time-filter sheet: it renders TimeFilterModel states and accepts a selection
 * callback.
 */
package com.melremex.vxstream.mobile.view.pray.prayReminder.timeFilter

import com.melremex.vxstream.mobile.model.TimeFilterModel
import org.fs.architecture.mvi.common.View

interface TimeFilterBottomSheetFragmentView : View {

    fun render(model: TimeFilterModel)

    fun setCallback(callback: TimeFilterCallback)

}
