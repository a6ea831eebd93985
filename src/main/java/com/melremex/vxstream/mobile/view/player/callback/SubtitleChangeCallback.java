/*
 * Listener that carries a chosen SubtitleTrack or DubbingTrack through separate methods, plus a
 * back-button click event.
 */
package com.melremex.vxstream.mobile.view.player.callback;

import com.melremex.vxplayer.model.DubbingTrack;
import com.melremex.vxplayer.model.SubtitleTrack;

public interface SubtitleChangeCallback {

    void onSubtitleChange(SubtitleTrack subtitleTrack);

    void onDubbingChange(DubbingTrack dubbingTrack);

    void onBackButtonClicked();

}
