package com.melremex.vxstream.mobile.view.player.livePlayer.channels

import com.melremex.vxstream.common.model.ChannelListModel

import org.fs.architecture.mvi.common.View

/**
 * Contract for the channel picker dialog, driven by ChannelListModel.
 */
interface ChannelsDialogFragmentView : View {

    /**
     * Renders the view depending on the view model [model]
     */
    fun render(model: ChannelListModel)
}
