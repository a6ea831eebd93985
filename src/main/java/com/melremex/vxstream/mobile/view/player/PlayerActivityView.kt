/*
 * MVI view contract letting the player screen draw a PlayerModel.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxstream.common.model.PlayerModel

import org.fs.architecture.mvi.common.View

interface PlayerActivityView : View {
    fun render(model: PlayerModel)
}
