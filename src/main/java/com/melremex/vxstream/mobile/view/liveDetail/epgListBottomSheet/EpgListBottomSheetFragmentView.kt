/*
 * Declares the render contract through which the EPG sheet receives each emitted model.
 */
package com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet

import com.melremex.vxstream.mobile.model.EpgListBottomSheetModel
import org.fs.architecture.mvi.common.View

interface EpgListBottomSheetFragmentView : View {
    fun render(model: EpgListBottomSheetModel)
}
