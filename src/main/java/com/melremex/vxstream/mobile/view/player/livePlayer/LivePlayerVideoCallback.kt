/*
 * Applies the player menu's video track and subtitle text size choices. The chosen size is kept on
 * the owner and used at once to restyle the subtitle view. The subtitle callback reads this same
 * owner field when a new track is picked.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.melremex.vxplayer.core.PlayerApi
import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxplayer.model.VideoTrack
import com.melremex.vxstream.mobile.common.player.SubtitleTextSizeHelper
import com.melremex.vxstream.mobile.view.player.callback.VideoTrackChangeCallback

/**
 * Applies the selected video track and subtitle text size to the player.
 */
class LivePlayerVideoCallback(
    private val player: PlayerApi, private val owner: LivePlayerActivity
) : VideoTrackChangeCallback {
    override fun onVideoTrackChange(videoTrack: VideoTrack?) {
        // A null track leaves the player's current video track in place.
        if (videoTrack != null) {
            player.setVideoTrack(videoTrack)
        }
    }

    override fun onSubtitleTextSizeChange(subtitleTextSize: SubtitleTextSize) {
        // This is saved before the helper call because that call reads the size back from the
        // owner.
        owner.currentSubtitleTextSize = subtitleTextSize
        //Set subtitle size on new size
        owner.playerView?.subtitleView?.run {
            SubtitleTextSizeHelper.setSubTitleView(
                this,
                player.getSubtitle(owner.preferenceRepository.selectedSubtitle).code ?: "",
                owner.isTabletDevice,
                owner.currentSubtitleTextSize
            )
        }
    }

    override fun onBackButtonClicked() {
        owner.hideSystemControllers()
    }

}
