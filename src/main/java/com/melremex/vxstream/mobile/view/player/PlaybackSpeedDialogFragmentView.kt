/*
 * Declares the view contract whose render call receives each playback-speed model.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxstream.mobile.model.PlaybackSpeedModel

import org.fs.architecture.mvi.common.View

interface PlaybackSpeedDialogFragmentView : View {
  fun render(model: PlaybackSpeedModel)
}
