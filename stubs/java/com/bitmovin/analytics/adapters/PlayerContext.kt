// Stand-in for the unserved com.bitmovin.analytics collector library: what a collector reads from a player.
package com.bitmovin.analytics.adapters

interface PlayerContext {
    val position: Long

    fun isPlaying(): Boolean
}
