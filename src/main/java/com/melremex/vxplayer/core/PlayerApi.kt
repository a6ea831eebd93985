/*
 * Declares the playback contract that VxPlayerView holds in its player property and fills with a
 * PlayerManager: transport and seeking, volume, speed and mute, subtitle, dubbing and
 * video-resolution selection, casting state, URL switching and listener registration.
 */
package com.melremex.vxplayer.core

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.melremex.vxplayer.listeners.VxAdPlaybackListener
import com.melremex.vxplayer.listeners.VxCastStateListener
import com.melremex.vxplayer.listeners.VxPlaybackStateListener
import com.melremex.vxplayer.listeners.VxTextListener
import com.melremex.vxplayer.model.DubbingTrack
import com.melremex.vxplayer.model.SubtitleTrack
import com.melremex.vxplayer.model.VideoTrack

interface PlayerApi {
    fun play()
    fun pause()
    fun isPaused(): Boolean
    fun isPlaying(): Boolean
    /**
     * seekToLive defaults to false, so a call with only a time does a plain seek.
     */
    fun seek(time: Long, seekToLive: Boolean = false)
    fun getCurrentTime(): Long
    fun getTrackSelectior(): DefaultTrackSelector

    fun getVolume(): Int
    fun setVolume(value: Int)

    fun getPlaybackSpeed(): Float
    fun setPlaybackSpeed(value: Float)
    fun mute()
    fun unmute()

    /**
     * The result is non-null even when selectedSubtitle is null, while getDubbing can return null.
     */
    fun getSubtitle(selectedSubtitle: String? = null): SubtitleTrack
    fun setSubtitle(subtitleTrack: SubtitleTrack)
    fun getAvailableSubtitles(): ArrayList<SubtitleTrack>

    fun getDubbing(code: String? = null): DubbingTrack?
    fun setDubbing(dubbingTrack: DubbingTrack)
    fun getAvailableDubbing(): List<DubbingTrack>

    fun getAvailableVideoResolution(): ArrayList<VideoTrack>
    fun setVideoTrack(videoTrack: VideoTrack)
    fun getCurrentVideoResolution(): VideoTrack

    fun getExoPlayerForAnalytics(): ExoPlayer?
    fun setFitRatio()
    fun destroy()
    fun isCastiong() : Boolean

    fun getDuration(): Long

    /**
     * adTagUrl defaults to null, so switching content without ads needs only playUrl.
     */
    fun changePlayerUrl(playUrl: String ,
                        adTagUrl: String? = null
    )

    fun addPlaybackStateListener(callback: VxPlaybackStateListener)

    fun addTextOutPutListener(callback: VxTextListener)

    /**
     * Takes no argument, unlike the add methods, so it cannot name which callback to drop.
     */
    fun removePlaybackStateListener()

    fun addAdPlaybackListener(callback: VxAdPlaybackListener)

    fun addCastStateListener(callback: VxCastStateListener)
}
