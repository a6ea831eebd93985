// Stand-in for the unserved im.ene.toro3 library: a view holder that a Container can play.
package im.ene.toro;

import android.view.View;
import androidx.annotation.NonNull;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public interface ToroPlayer {

    @NonNull
    View getPlayerView();

    @NonNull
    PlaybackInfo getCurrentPlaybackInfo();

    /** Called by the Container once the holder is laid out in it, before the first play(). */
    void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    boolean wantsToPlay();

    /** Ties between equally visible players go to the lowest order. */
    int getPlayerOrder();
}
