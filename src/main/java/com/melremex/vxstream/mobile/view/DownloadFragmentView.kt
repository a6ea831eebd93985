/*
 * Contract for a screen that redraws itself from each DownloadModel it is given.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.mobile.model.DownloadModel
import org.fs.architecture.mvi.common.View

interface DownloadFragmentView : View {
    fun render(model: DownloadModel)
}
