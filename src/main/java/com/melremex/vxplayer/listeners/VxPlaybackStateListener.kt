package com.melremex.vxplayer.listeners

import androidx.media3.common.PlaybackException

/**
 * Listener for playback state
 */
interface VxPlaybackStateListener {
    /**
     * Callback when player is playing
     */
    fun playing()

    /**
     * Callback when player is paused
     */
    fun paused()

    /**
     * Callback when player is completed
     */
    fun completed()

    /**
     * Callback when player is buffering
     */
    fun buffering(isBuffering: Boolean)

    /**
     * Callback when the player is ready; this is separate from playing, which reports actual
     * playback.
     */
    fun playerReady()
    /**
     * Callback when failed to play loaded content
     */
    fun onError(vxPlayerException: PlaybackException)

    /**
     * Callback when user seeks
     */
    fun seeked()

    /**
     * Callback on player surface size changed
     */
    fun onSurfaceSizeChanged(width: Int, height: Int)
}
