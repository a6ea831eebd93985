/*
 * Reports a Media3 player's playback state to analytics: the current position, measured from the
 * first period's start within the current window, plus the playing and play-when-ready flags. Each
 * call reads the player afresh, so nothing is cached between calls.
 */
package com.bitmovin.analytics.media3.exoplayer.player

import androidx.media3.common.Player
import androidx.media3.common.Timeline

import com.bitmovin.analytics.adapters.PlayerContext

import kotlin.math.max

internal class Media3ExoPlayerContext(private val player: Player) : PlayerContext {
    override val position: Long
        get() {
            var position = 0L
            val timeline = player.currentTimeline
            val windowIndex = player.currentMediaItemIndex
            // If the item index has no window in the current timeline, as with an empty timeline,
            // the position stays 0.
            if (windowIndex in 0..<timeline.windowCount) {
                val window = Timeline.Window()
                timeline.getWindow(windowIndex, window)
                // Position is compensated by the first period's offset within the window
                val currentPeriod = window.firstPeriodIndex
                val period = Timeline.Period()
                if (currentPeriod in 0..<timeline.periodCount) {
                    timeline.getPeriod(currentPeriod, period)
                    // For example, currentPosition 5000 ms with the period starting 2000 ms into
                    // the window gives 3000. A negative difference is clamped to 0.
                    position = max(0L, (player.currentPosition - period.positionInWindowMs))
                }
            }
            return position
        }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    fun getPlayWhenReady(): Boolean {
        return player.playWhenReady
    }
}
