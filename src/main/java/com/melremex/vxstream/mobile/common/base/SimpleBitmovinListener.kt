/*
 * Adapts player events to a set of optional callbacks, any of which may be left null and is then
 * skipped. One playback state listener object forwards playing, paused, seeked and completed to
 * the continue-watching callback, buffering to the progress lambdas, and errors, surface size and
 * readiness to their lambdas. register attaches that listener and the optional text listener to a
 * PlayerApi, and unregister asks the PlayerApi to remove its playback state listener. The
 * companion hands out one shared main-looper Handler.
 */
package com.melremex.vxstream.mobile.common.base

import android.os.Handler
import android.os.Looper
import androidx.media3.common.PlaybackException
import com.melremex.vxplayer.core.PlayerApi
import com.melremex.vxplayer.listeners.VxPlaybackStateListener
import com.melremex.vxplayer.listeners.VxTextListener
import com.melremex.vxplayer.model.VxPlayerException
import com.melremex.vxstream.mobile.common.cw.ContinueEventCallback

class SimpleBitmovinListener(
    private val callback: (() -> Unit)? = null,
    val complete: (() -> Unit)? = null,
    val errorCallback: ((VxPlayerException) -> Unit)? = null,
    val videoSizeChangeCallback: ((width: Int, height: Int) -> Unit)? = null,
    val startProgress: (() -> Unit)? = null,
    val stopProgress: (() -> Unit)? = null,
    val cwCallback: ContinueEventCallback? = null,
    private val textListener: VxTextListener? = null,
    val playerReady: (() -> Unit)? = null
) {

    /**
     * Built on first use and then kept, so every register call hands the player this same listener
     * instance.
     */
    private val playbackStateListener by lazy {
        object : VxPlaybackStateListener {
            override fun playing() {
                cwCallback?.playing()
            }

            override fun paused() {
                cwCallback?.paused()
            }

            override fun seeked() {
                cwCallback?.seeked()
            }

            override fun completed() {
                // Continue-watching is told of completion before the complete lambda runs.
                cwCallback?.completed()
                complete?.invoke()
            }

            override fun buffering(value: Boolean) {
                // One boolean drives both progress lambdas: true calls startProgress and false
                // calls stopProgress.
                if (value) {
                    startProgress?.invoke()
                } else {
                    stopProgress?.invoke()
                }
            }

            override fun onError(vxPlayerException: PlaybackException) {
                // Only the message text is carried over, and a PlaybackException without a message
                // yields a VxPlayerException with empty text.
                errorCallback?.invoke(VxPlayerException(vxPlayerException.message ?: ""))
            }

            override fun onSurfaceSizeChanged(width: Int, height: Int) {
                videoSizeChangeCallback?.invoke(width, height)
            }

            override fun playerReady() {
                // Qualified with the outer class because inside this object the bare name
                // playerReady would mean this override rather than the constructor lambda.
                this@SimpleBitmovinListener.playerReady?.invoke()
            }
        }
    }

    companion object {
        // Lazily created handler bound to the main looper
        @JvmStatic
        fun shared(): Handler {
            // The handler is checked once without the lock and again inside it, so a caller that
            // waited on the lock reuses the handler another caller has just stored instead of
            // making a second one.
            return handler ?: synchronized(this) { handler ?: Handler(Looper.getMainLooper()).also { handler = it } }
        }

        private val handler2 = Handler()
        private var handler: Handler? = null
    }

    fun register(playerApi: PlayerApi) {
        playerApi.addPlaybackStateListener(playbackStateListener)
        // The text listener is added only when one was passed to the constructor.
        textListener?.let { playerApi.addTextOutPutListener(it) }
    }

    fun unregister(playerApi: PlayerApi) {
        playerApi.removePlaybackStateListener()
    }
}
