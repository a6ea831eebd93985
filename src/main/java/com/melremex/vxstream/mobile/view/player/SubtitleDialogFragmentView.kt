/*
 * MVI view contract through which the subtitle dialog draws a SubtitleModel.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxstream.mobile.model.SubtitleModel

import org.fs.architecture.mvi.common.View

interface SubtitleDialogFragmentView : View {
    fun render(model: SubtitleModel)
}
