/*
 * Applies subtitle and dubbing choices to the player, then stores their codes on PlayerActivity
 * for the next episode and in its preference repository; a subtitle change also restyles the
 * subtitle view.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxplayer.core.PlayerApi
import com.melremex.vxplayer.model.DubbingTrack
import com.melremex.vxplayer.model.SubtitleTrack
import com.melremex.vxstream.mobile.common.player.SubtitleTextSizeHelper
import com.melremex.vxstream.mobile.view.player.callback.SubtitleChangeCallback

import org.fs.architecture.mvi.util.EMPTY

class SubtitleAudioCallback(private val player: PlayerApi, private val activity: PlayerActivity) :
    SubtitleChangeCallback {
    override fun onSubtitleChange(subtitle: SubtitleTrack?) {
        // A null track is ignored, leaving the player and stored selections unchanged.
        subtitle?.let { s ->
            player.setSubtitle(s)
            activity.nextEpisodeSubtitle = s.code ?: ""
            activity.preferenceRepository.selectedSubtitle = s.code ?: String.EMPTY
            activity.playerView?.subtitleView?.let {
                // The track is looked up again by the code just saved, so the view is styled from
                // what the player returns for that code.
                SubtitleTextSizeHelper.setSubTitleView(
                    it, player.getSubtitle(
                        activity.preferenceRepository.selectedSubtitle
                    ).code ?: "", activity.isTabletDevice, activity.currentSubtitleTextSize
                )
            }
        }
    }

    override fun onDubbingChange(dubbingTrack: DubbingTrack?) {
        dubbingTrack?.let { d ->
            player.setDubbing(d)
            activity.nextEpisodeDubbing = d.code ?: ""
            activity.preferenceRepository.selectedDubbing = d.code ?: String.EMPTY
        }
    }

    override fun onBackButtonClicked() {
        activity.hideSystemControllers()
    }
}
