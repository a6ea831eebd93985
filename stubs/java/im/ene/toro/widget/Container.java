// Stand-in for the unserved im.ene.toro3 library: a RecyclerView that plays the most visible ToroPlayer among its children.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.media.PlaybackInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs its own player selection: among the child players that want to play, it plays the one with
 * the largest visible area and pauses the others. Toro's default selector does not compare areas;
 * it plays the first player, in player order, that wants to play.
 */
public class Container extends RecyclerView {

    private final Set<ToroPlayer> initialized = new HashSet<>();
    /** Where each released player stopped, by player order, so it resumes there. */
    private final Map<Integer, PlaybackInfo> playbackInfos = new HashMap<>();

    public Container(@NonNull Context context) {
        super(context);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchPlayers();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) dispatchPlayers();
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) releasePlayer((ToroPlayer) holder);
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ToroPlayer player : new ArrayList<>(initialized)) releasePlayer(player);
        super.onDetachedFromWindow();
    }

    /**
     * Initializes the players among the children, plays the one that wants to play with the
     * largest visible area (the lowest order on a tie) and pauses the others.
     */
    private void dispatchPlayers() {
        List<ToroPlayer> players = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof ToroPlayer) players.add((ToroPlayer) holder);
        }
        ToroPlayer best = null;
        float bestArea = 0f;
        for (ToroPlayer player : players) {
            if (initialized.add(player)) {
                PlaybackInfo info = playbackInfos.get(player.getPlayerOrder());
                player.initialize(this, info != null ? info : PlaybackInfo.SCRAP);
            }
            if (!player.wantsToPlay()) continue;
            float area = ToroUtil.visibleAreaOffset(player, this);
            if (best == null || area > bestArea
                    || (area == bestArea && player.getPlayerOrder() < best.getPlayerOrder())) {
                best = player;
                bestArea = area;
            }
        }
        for (ToroPlayer player : players) {
            if (player != best && player.isPlaying()) player.pause();
        }
        if (best != null && !best.isPlaying()) best.play();
    }

    private void releasePlayer(ToroPlayer player) {
        if (!initialized.remove(player)) return;
        if (player.isPlaying()) player.pause();
        playbackInfos.put(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
        player.release();
    }
}
