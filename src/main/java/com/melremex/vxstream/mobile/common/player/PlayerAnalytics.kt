/*
 * Contract for tying an ExoPlayer to analytics reporting and updating the episode being reported.
 */
package com.melremex.vxstream.mobile.common.player

import androidx.media3.exoplayer.ExoPlayer
import com.melremex.vxstream.common.model.entity.Episode

interface PlayerAnalytics {

    var episode: Episode

    fun attachPlayer(player: ExoPlayer?)

    fun detachPlayer()

    fun refreshAnalytics(episode: Episode)
}
