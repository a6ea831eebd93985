/*
 * Listener for a chosen SubtitleTextSize, with a separate back-button click event.
 */
package com.melremex.vxstream.mobile.view.player.callback;

import com.melremex.vxplayer.model.SubtitleTextSize;

public interface SubtitleTextSizeChangeCallback {

    void onSubtitleTextSizeChange(SubtitleTextSize subtitleTextSize);

    void onBackButtonClicked();

}
