package com.melremex.vxstream.mobile.mvvm.music

import android.content.ComponentName
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.music.service.MusicService

/**
 * A fragment that plays through MusicService: while started it holds a MediaController to the
 * service and forwards play state and metadata changes to the subclass.
 */
abstract class AbstractMusicFragment : BaseMvvmFragment() {

    /**
     * Null until the controller has connected and again after onStop.
     */
    var controller: MediaController? = null

    var playerListener: Player.Listener? = null

    private var controllerFuture: ListenableFuture<MediaController>? = null

    abstract fun onMediaConnected(controller: MediaController)

    abstract fun onPlayingChanged(playing: Boolean)

    abstract fun onMetaDataChanged(metaData: MediaMetadata?)

    override fun onStart() {
        super.onStart()
        val context = requireContext()
        val token = SessionToken(context, ComponentName(context, MusicService::class.java))
        val future = MediaController.Builder(context, token).buildAsync()
        controllerFuture = future
        future.addListener({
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
            onMediaConnected(mediaController)
        }, ContextCompat.getMainExecutor(context))
    }

    override fun onStop() {
        playerListener?.let { controller?.removeListener(it) }
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
        controller = null
        super.onStop()
    }
}
