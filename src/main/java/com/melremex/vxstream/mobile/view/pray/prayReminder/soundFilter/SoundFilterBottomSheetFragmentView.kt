/*
 * Declares the sheet's view contract: it renders a SoundFilterModel and accepts a callback for the
 * chosen filter.
 */
package com.melremex.vxstream.mobile.view.pray.prayReminder.soundFilter

import com.melremex.vxstream.mobile.model.SoundFilterModel
import org.fs.architecture.mvi.common.View

interface SoundFilterBottomSheetFragmentView : View {
    fun render(model: SoundFilterModel)
    fun setCallback(callback: SoundFilterCallback)
}
