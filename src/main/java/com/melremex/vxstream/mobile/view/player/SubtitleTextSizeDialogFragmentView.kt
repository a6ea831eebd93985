/*
 * Declares the render method the subtitle size dialog implements to draw each model.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxstream.mobile.model.SubtitleTextSizeModel
import org.fs.architecture.mvi.common.View

interface SubtitleTextSizeDialogFragmentView : View {

    fun render(model: SubtitleTextSizeModel)
}
