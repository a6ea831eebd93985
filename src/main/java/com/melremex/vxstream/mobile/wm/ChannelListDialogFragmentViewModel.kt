/*
 * Turns events from the live player's channel list dialog into intents over a ChannelListModel.
 * The injected DetailRepository is handed to the load intent, so this view model does no fetching
 * itself.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.ChannelListModel
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.mobile.model.event.LoadChannelListEvent
import com.melremex.vxstream.mobile.model.intent.LoadChannelsDialogIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.player.livePlayer.channels.ChannelsDialogFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class ChannelListDialogFragmentViewModel @Inject constructor(
        view: ChannelsDialogFragmentView,
        private val detailRepository: DetailRepository
) : AbstractViewModel<ChannelListModel, ChannelsDialogFragmentView>(view) {
    /**
     * Idle with no channels until a LoadChannelListEvent arrives.
     */
    override fun initState() = ChannelListModel(Idle, emptyList())

    /**
     * The load event carries no data, so the intent is built from the repository alone; every
     * other event maps to NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadChannelListEvent -> LoadChannelsDialogIntent(detailRepository)
        else -> NothingIntent<ChannelListModel>()
    }
}
