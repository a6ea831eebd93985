/*
 * MVI view for the pray method sheet: renders a PrayMethodsModel and takes the callback for the
 * selection.
 */
package com.melremex.vxstream.mobile.view.pray

import com.melremex.vxstream.common.model.PrayMethodsModel
import org.fs.architecture.mvi.common.View

// Event Emitters/Observers-Subscribers In/Out
interface PrayMethodsBottomSheetFragmentView: View {
    fun render(model: PrayMethodsModel)

    fun setCallback(callback: PrayMethodsCallback)
}
