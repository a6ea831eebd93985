package com.melremex.vxstream.mobile.mvvm.music

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment

/**
 * A fragment that plays through MusicService: while started it holds a MediaController to the
 * service (MusicControllerConnection) and forwards play state and metadata changes to the subclass.
 */
abstract class AbstractMusicFragment : BaseMvvmFragment() {

    private val connection = MusicControllerConnection(
        onConnected = { onMediaConnected(it) },
        onPlayingChanged = { onPlayingChanged(it) },
        onMetaDataChanged = { onMetaDataChanged(it) }
    )

    /**
     * Null until the controller has connected and again after onStop.
     */
    val controller: MediaController?
        get() = connection.controller

    val playerListener: Player.Listener?
        get() = connection.playerListener

    abstract fun onMediaConnected(controller: MediaController)

    abstract fun onPlayingChanged(playing: Boolean)

    abstract fun onMetaDataChanged(metaData: MediaMetadata?)

    override fun onStart() {
        super.onStart()
        connection.connect(requireContext())
    }

    override fun onStop() {
        connection.release()
        super.onStop()
    }
}
