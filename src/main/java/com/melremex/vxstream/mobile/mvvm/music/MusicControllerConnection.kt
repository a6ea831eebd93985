package com.melremex.vxstream.mobile.mvvm.music

import android.content.ComponentName
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.melremex.vxstream.mobile.mvvm.music.service.MusicService

/**
 * The MediaController to MusicService shared by AbstractMusicActivity and AbstractMusicFragment:
 * connect() builds it and, once connected, forwards play state and metadata changes to the
 * callbacks; release() drops it.
 */
class MusicControllerConnection(
    private val onConnected: (MediaController) -> Unit,
    private val onPlayingChanged: (Boolean) -> Unit,
    private val onMetaDataChanged: (MediaMetadata?) -> Unit
) {

    /**
     * Null until the controller has connected and again after release.
     */
    var controller: MediaController? = null
        private set

    var playerListener: Player.Listener? = null
        private set

    private var controllerFuture: ListenableFuture<MediaController>? = null

    fun connect(context: Context) {
        val token = SessionToken(context, ComponentName(context, MusicService::class.java))
        val future = MediaController.Builder(context, token).buildAsync()
        controllerFuture = future
        future.addListener({
            // A release (or a newer connect) before the connection completes drops this one.
            if (controllerFuture !== future || future.isCancelled) return@addListener
            val mediaController = future.get()
            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    onPlayingChanged(isPlaying)
                }

                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                    onMetaDataChanged(mediaMetadata)
                }
            }
            playerListener = listener
            controller = mediaController
            mediaController.addListener(listener)
            onConnected(mediaController)
        }, ContextCompat.getMainExecutor(context))
    }

    fun release() {
        playerListener?.let { controller?.removeListener(it) }
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
        controller = null
    }
}
