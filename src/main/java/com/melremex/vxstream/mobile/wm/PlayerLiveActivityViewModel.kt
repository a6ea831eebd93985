/*
 * Maps the live player activity's events to intents that load the channel list, fetch a channel
 * either by object or by code, and send continue-watching data for live playback. Channel work
 * goes through the detail repository, and continue-watching goes through the continue repository.
 * The auth repository and the active user and profile holders are injected alongside them, and the
 * view is passed to AbstractViewModel.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.PlayerLiveModel
import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.ContinueRepository
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.event.ContinueWatchingEvent
import com.melremex.vxstream.mobile.model.event.GetChannelByCodeEvent
import com.melremex.vxstream.mobile.model.event.GetChannelEvent
import com.melremex.vxstream.mobile.model.event.LoadChannelListEvent
import com.melremex.vxstream.mobile.model.intent.ContinueWatchingLiveIntent
import com.melremex.vxstream.mobile.model.intent.GetChannelByCodeIntent
import com.melremex.vxstream.mobile.model.intent.GetChannelIntent
import com.melremex.vxstream.mobile.model.intent.LoadChannelsPlayerIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.player.livePlayer.LivePlayerActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PlayerLiveActivityViewModel @Inject constructor(
    private val continueRepository: ContinueRepository,
    private val detailRepository: DetailRepository,
    private val authRepository: AuthRepository,
    private val activeUser: Variable<User>,
    private val profile: Variable<Profile>,
    view: LivePlayerActivityView
) : AbstractViewModel<PlayerLiveModel, LivePlayerActivityView>(view) {

    /**
     * The starting model is Idle, ChannelEntity.EMPTY, CWDelay.EMPTY, a null fourth field and an
     * empty string. Code that reads the model's fourth field must allow for null.
     */
    override fun initState(): PlayerLiveModel =
        PlayerLiveModel(Idle, ChannelEntity.EMPTY, CWDelay.EMPTY, null, "")

    /**
     * ContinueWatchingEvent is the same event type that PlayerActivityViewModel maps, but here it
     * becomes ContinueWatchingLiveIntent. Which intent handles it therefore depends on which view
     * model receives it.
     */
    override fun toIntent(event: Event): Intent {
        // GetChannelEvent passes a channel, GetChannelByCodeEvent passes only a code, and
        // LoadChannelListEvent carries nothing. Unmatched events yield a NothingIntent typed to
        // PlayerLiveModel.
        return when (event) {
            is ContinueWatchingEvent -> ContinueWatchingLiveIntent(event.payload, continueRepository)
            is LoadChannelListEvent -> LoadChannelsPlayerIntent(detailRepository)
            is GetChannelEvent -> GetChannelIntent(event.channel, detailRepository)
            is GetChannelByCodeEvent -> GetChannelByCodeIntent(event.code, detailRepository)
            else -> NothingIntent<PlayerLiveModel>()
        }
    }

}
