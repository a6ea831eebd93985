/*
 * Listener for a chosen PlaybackSpeedState, with a separate method for back-button clicks.
 */
package com.melremex.vxstream.mobile.view.player.callback;

import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState;

public interface PlaybackSpeedChangeCallback {

    void onPlaybackSpeedChange(PlaybackSpeedState playbackSpeedState);

    void onBackButtonClicked();

}
