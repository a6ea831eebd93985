/*
 * Maps the player activity's events to intents that fetch an episode, fetch a play URL, or send
 * continue-watching progress. Online work goes through the detail and continue repositories. The
 * offline progress path is handed the EpisodeDao directly, along with the current time and
 * duration taken from its event.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.PlayerModel
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.CWDelay
import com.melremex.vxstream.common.repo.ContinueRepository
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.model.event.ContinueWatchingEvent
import com.melremex.vxstream.mobile.model.event.ContinueWatchingOfflineEvent
import com.melremex.vxstream.mobile.model.event.GetEpisodeByCodeEvent
import com.melremex.vxstream.mobile.model.event.GetEpisodeEvent
import com.melremex.vxstream.mobile.model.event.GetPlayUrlEvent
import com.melremex.vxstream.mobile.model.intent.ContinueWatchingIntent
import com.melremex.vxstream.mobile.model.intent.ContinueWatchingOfflineIntent
import com.melremex.vxstream.mobile.model.intent.GetEpisodeIntent
import com.melremex.vxstream.mobile.model.intent.GetEpisodeWithUrlByCodeIntent
import com.melremex.vxstream.mobile.model.intent.GetPlayUrlIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.player.PlayerActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class PlayerActivityViewModel @Inject constructor(
    private val continueRepository: ContinueRepository,
    private val detailRepository: DetailRepository,
    private val dao: EpisodeDao,
    view: PlayerActivityView,
    private val preferenceRepository: PreferenceRepository
) : AbstractViewModel<PlayerModel, PlayerActivityView>(view) {

    /**
     * The starting model is Idle, Episode.EMPTY, CWDelay.EMPTY and an empty string, so no field
     * starts out null.
     */
    override fun initState(): PlayerModel = PlayerModel(Idle, Episode.EMPTY, CWDelay.EMPTY, "")

    /**
     * Episodes are identified in two ways. GetEpisodeEvent and GetPlayUrlEvent use videoId, while
     * GetEpisodeByCodeEvent uses its videCode, which goes to GetEpisodeWithUrlByCodeIntent.
     */
    override fun toIntent(event: Event): Intent {
        // ContinueWatchingOfflineEvent is the only event unpacked into several arguments (episode,
        // currentTime, duration) before going to the dao. Anything unmatched yields a
        // NothingIntent typed to PlayerModel.
        return when (event) {
            is GetPlayUrlEvent -> GetPlayUrlIntent(event.videoId, detailRepository)
            is ContinueWatchingEvent -> ContinueWatchingIntent(event.payload, continueRepository)
            is ContinueWatchingOfflineEvent -> ContinueWatchingOfflineIntent(
                event.episode, event.currentTime, event.duration, dao
            )
            is GetEpisodeEvent -> GetEpisodeIntent(event.videoId, detailRepository)
            is GetEpisodeByCodeEvent -> GetEpisodeWithUrlByCodeIntent(
                event.videCode, detailRepository
            )
            else -> NothingIntent<PlayerModel>()
        }
    }

}
