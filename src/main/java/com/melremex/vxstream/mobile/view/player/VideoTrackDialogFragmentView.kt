/*
 * Declares the render method a video track dialog implements to draw each model.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxstream.mobile.model.VideoTrackModel
import org.fs.architecture.mvi.common.View

interface VideoTrackDialogFragmentView : View {

    fun render(model: VideoTrackModel)
}
