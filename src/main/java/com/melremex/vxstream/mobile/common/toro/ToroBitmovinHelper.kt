package com.melremex.vxstream.mobile.common.toro

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melremex.vxplayer.core.VxPlayerView
import com.melremex.vxplayer.model.PlayerConfiguration
import com.melremex.vxstream.mobile.common.base.SimpleBitmovinListener
import im.ene.toro.ToroPlayer
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.media.VolumeInfo
import im.ene.toro.widget.Container
import kotlin.math.roundToInt

/**
 * Plays the muted preview of [videoUri] for a Toro player ([mPlayer]): the player view is put
 * behind the other children of [view] and prepared at once; Toro then drives it through
 * initialize, play, pause and release. After release the helper has no player, so
 * [isUriDifferent] tells the caller to build a new one.
 */
class ToroBitmovinHelper(
    private val callback: SimpleBitmovinListener,
    private val view: ConstraintLayout,
    private val videoUri: String,
    private val mPlayer: ToroPlayer,
    selectedSubtitle: String? = null
) {

    var playerView: VxPlayerView? = null
        private set

    /**
     * Where the preview stands: read from the player while there is one, else the last known.
     */
    var latestPlaybackInfo: PlaybackInfo = PlaybackInfo.SCRAP
        get() = playerView?.player?.let { player ->
            PlaybackInfo(field.resumeWindow, player.getCurrentTime(), VolumeInfo(player.getVolume() == 0, player.getVolume() / 100f))
        } ?: field
        private set

    val isPlaying: Boolean
        get() = playerView?.player?.isPlaying() ?: false

    init {
        playerView = VxPlayerView(view.context).also { playerView ->
            view.addView(
                playerView, 0,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            playerView.prepare(
                PlayerConfiguration.Builder()
                    .setPlayUrl(videoUri)
                    .setIsPreview(true)
                    .build(),
                selectedSubtitle = selectedSubtitle
            )
            playerView.player?.let(callback::register)
        }
    }

    /**
     * Resumes at the position Toro kept and takes its volume.
     */
    fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        latestPlaybackInfo = playbackInfo
        if (playbackInfo.resumePosition > 0) {
            playerView?.player?.seek(playbackInfo.resumePosition)
        }
        setVolume(if (playbackInfo.volumeInfo.isMute) 0f else playbackInfo.volumeInfo.volume)
    }

    fun play() {
        playerView?.player?.play()
    }

    fun pause() {
        playerView?.player?.pause()
    }

    /**
     * [volume] runs from 0 to 1.
     */
    fun setVolume(volume: Float) {
        playerView?.player?.setVolume((volume * 100).roundToInt())
    }

    fun isUriDifferent(uri: String): Boolean = playerView == null || uri != videoUri

    /**
     * Takes the player view out of its layout; release still frees the player.
     */
    fun destroyVideoView() {
        playerView?.let { view.removeView(it) }
    }

    fun release() {
        val playerView = playerView ?: return
        latestPlaybackInfo = latestPlaybackInfo
        playerView.player?.let { player ->
            callback.unregister(player)
            player.destroy()
        }
        view.removeView(playerView)
        this.playerView = null
    }
}
