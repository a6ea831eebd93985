/*
 * Handles choices made in the player's subtitle menu. A non-null subtitle track is applied to the
 * player, its code is saved on the owner for the next channel and in preferences, and the subtitle
 * view is restyled. Dubbing changes are ignored, and the back button hides the system controllers.
 */
package com.melremex.vxstream.mobile.view.player.livePlayer

import com.melremex.vxplayer.core.PlayerApi
import com.melremex.vxplayer.model.DubbingTrack
import com.melremex.vxplayer.model.SubtitleTrack
import com.melremex.vxstream.mobile.common.player.SubtitleTextSizeHelper
import com.melremex.vxstream.mobile.view.player.callback.SubtitleChangeCallback

/**
 * Applies the selected subtitle track to the player and remembers it.
 */
class LivePlayerSubtitleCallback(
    private val player: PlayerApi,
    private val owner: LivePlayerActivity
) : SubtitleChangeCallback {
    override fun onSubtitleChange(subtitle: SubtitleTrack?) {
        // A null subtitle changes nothing: the player, the saved codes and the view keep their
        // current values.
        if (subtitle != null) {
            player.setSubtitle(subtitle)
            // A track without a code is saved as an empty string in both places.
            owner.nextChannelSubtitle = subtitle.code ?: ""
            owner.preferenceRepository.selectedSubtitle = subtitle.code ?: ""

            //Show subtitle after having been set
            owner.playerView?.subtitleView?.run {
                // The code is read back from the player using the preference saved just above,
                // then sized with the owner's device type and current text size.
                SubtitleTextSizeHelper.setSubTitleView(
                    this,
                    player.getSubtitle(owner.preferenceRepository.selectedSubtitle).code ?: "",
                    owner.isTabletDevice,
                    owner.currentSubtitleTextSize
                )
            }
        }
    }

    override fun onDubbingChange(dubbingTrack: DubbingTrack?) {
        // Empty Implementation
    }

    override fun onBackButtonClicked() {
        owner.hideSystemControllers()
    }

}
