/*
 * Listener that carries a chosen VideoTrack or SubtitleTextSize through separate methods, plus a
 * back-button click event.
 */
package com.melremex.vxstream.mobile.view.player.callback;

import com.melremex.vxplayer.model.SubtitleTextSize;
import com.melremex.vxplayer.model.VideoTrack;

public interface VideoTrackChangeCallback {

    void onVideoTrackChange(VideoTrack videoTrack);

    void onSubtitleTextSizeChange(SubtitleTextSize subtitleTextSize);

    void onBackButtonClicked();

}
