/*
 * Defines the view contract through which list models reach the dialog for drawing.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer.epgList

import com.melremex.vxstream.mobile.model.EpgListBottomSheetModel

import org.fs.architecture.mvi.common.View

interface EpgListDialogFragmentView : View {
    fun render(model: EpgListBottomSheetModel)
}
