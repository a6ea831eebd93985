/*
 * Applies a chosen video track to the player and a chosen subtitle text size to PlayerActivity and
 * its subtitle view; the back button hides the system controllers.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxplayer.core.PlayerApi
import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxplayer.model.VideoTrack
import com.melremex.vxstream.mobile.common.player.SubtitleTextSizeHelper
import com.melremex.vxstream.mobile.view.player.callback.VideoTrackChangeCallback

class VideoResolutionCallback(private val player: PlayerApi, private val activity: PlayerActivity) :
    VideoTrackChangeCallback {
    override fun onVideoTrackChange(videoTrack: VideoTrack?) {
        // A null track is ignored and the current video track stays.
        videoTrack?.let { player.setVideoTrack(it) }
    }

    override fun onSubtitleTextSizeChange(subtitleTextSize: SubtitleTextSize) {
        // Stored first so SubtitleAudioCallback reuses this size when the subtitle changes.
        activity.currentSubtitleTextSize = subtitleTextSize
        activity.playerView?.subtitleView?.let {
            SubtitleTextSizeHelper.setSubTitleView(
                it, player.getSubtitle(
                    activity.preferenceRepository.selectedSubtitle
                ).code ?: "", activity.isTabletDevice, subtitleTextSize
            )
        }
    }

    override fun onBackButtonClicked() {
        activity.hideSystemControllers()
    }
}
