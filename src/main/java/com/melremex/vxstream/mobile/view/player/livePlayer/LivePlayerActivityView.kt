package com.melremex.vxstream.mobile.view.player.livePlayer

import com.melremex.vxstream.common.model.PlayerLiveModel

import org.fs.architecture.mvi.common.View

/**
 * Contract for the live player screen, driven by PlayerLiveModel.
 */
interface LivePlayerActivityView : View {

    /**
     * Renders the view depending on the view model [model]
     */
    fun render(model: PlayerLiveModel)
}
