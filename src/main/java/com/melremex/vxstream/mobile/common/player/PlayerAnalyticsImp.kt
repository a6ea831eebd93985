/*
 * Reports ExoPlayer playback to the Bitmovin analytics collector, tagged with details of the
 * current episode and user. refreshAnalytics stores the episode. attachPlayer then detaches any
 * previous player, builds fresh source metadata from that episode and attaches the new player. The
 * config and the collector are both created lazily on first use.
 */
package com.melremex.vxstream.mobile.common.player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.CustomData
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.media3.exoplayer.api.IMedia3ExoPlayerCollector
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.entity.getAvodOrSvodName
import com.melremex.vxstream.common.model.entity.getUserType
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity

@ForActivity
class PlayerAnalyticsImp @Inject constructor(
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>,
    private val validation: Validation,
    private val preferenceRepository: PreferenceRepository,
    private val context: Context
) : PlayerAnalytics {

    /**
     * Stays EMPTY until refreshAnalytics runs, so an earlier attachPlayer sends metadata built
     * from EMPTY.
     */
    override var episode: Episode = Episode.EMPTY

    private val playerAnalyticsCollectorConfig: AnalyticsConfig by lazy {
        createPlayerAnalyticsCollectorConfig()
    }

    /**
     * Built on each attachPlayer from the current episode.
     */
    private val sourceMetadata: SourceMetadata get() = run {
        // The title is taken from code, then title, then an empty string. In customData5, a
        // missing config entity becomes the text null, so user type X gives null:X.
        SourceMetadata(
            title = episode.code ?: episode.title ?: "",
            videoId = episode.id.toString(),
            isLive = false,
            customData = CustomData(
                customData1 = episode.seasonIndex?.toString(),
                customData2 = "1.8.8",
                customData3 = episode.contentCode,
                customData4 = episode.videoType,
                customData5 = preferenceRepository.configEntity?.run {
                    getAvodOrSvodName()
                } + ":" + activeUser.value.getUserType(validation)
            )
        )
    }


    private fun createPlayerAnalyticsCollectorConfig(): AnalyticsConfig {
        return AnalyticsConfig(
            context.getString(R.string.bitmovin_analytics_license_key)
        )
    }

    private val playerAnalyticsCollector: IMedia3ExoPlayerCollector by lazy {
        // Created on the first attach or detach call, using the license key read from string
        // resources.
        IMedia3ExoPlayerCollector.create(context, playerAnalyticsCollectorConfig)

    }

    override fun attachPlayer(player: ExoPlayer?) {
        // Detaching first ensures at most one player is attached. Metadata is set before attaching
        // so the new session carries it. A null player only detaches.
        playerAnalyticsCollector.detachPlayer()
        playerAnalyticsCollector.sourceMetadata = sourceMetadata
        player?.let { playerAnalyticsCollector.attachPlayer(it) }
    }

    override fun detachPlayer() {
        playerAnalyticsCollector.detachPlayer()
    }


    override fun refreshAnalytics(episodeParam: Episode) {
        // The episode is only stored here; an already attached player keeps its old metadata until
        // the next attachPlayer.
        this.episode = episodeParam
    }

}
