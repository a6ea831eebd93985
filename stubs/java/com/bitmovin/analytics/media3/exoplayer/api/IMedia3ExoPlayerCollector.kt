// Stand-in for the unserved com.bitmovin.analytics collector library: a Media3 ExoPlayer collector that records what it is given and sends nothing.
package com.bitmovin.analytics.media3.exoplayer.api

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.bitmovin.analytics.adapters.PlayerContext
import com.bitmovin.analytics.api.AnalyticsConfig
import com.bitmovin.analytics.api.SourceMetadata
import com.bitmovin.analytics.media3.exoplayer.player.Media3ExoPlayerContext

interface IMedia3ExoPlayerCollector {

    var sourceMetadata: SourceMetadata

    fun attachPlayer(player: ExoPlayer)

    fun detachPlayer()

    companion object {
        fun create(context: Context, config: AnalyticsConfig): IMedia3ExoPlayerCollector =
            RecordingCollector(config)
    }
}

/** Keeps the config, the metadata and the attached player's context; nothing leaves the device. */
internal class RecordingCollector(val config: AnalyticsConfig) : IMedia3ExoPlayerCollector {

    override var sourceMetadata: SourceMetadata = SourceMetadata()

    var playerContext: PlayerContext? = null
        private set

    override fun attachPlayer(player: ExoPlayer) {
        playerContext = Media3ExoPlayerContext(player)
    }

    override fun detachPlayer() {
        playerContext = null
    }
}
