package com.melremex.vxplayer.listeners

/**
 * Listener for Ads
 */
interface VxAdPlaybackListener {
    /**
     * Callback when playback Ad started
     */
    fun onPlay()

    /**
     * Callback when playback Ad ended
     */
    fun onEnded()
}
