package com.melremex.vxplayer.listeners

/**
 * Listener for checking cast state
 */
interface VxCastStateListener {
    /**
     * Callback when casting started
     */
    fun castStarted()

    /**
     * Callback when casting ended
     */
    fun castEnded()
}
