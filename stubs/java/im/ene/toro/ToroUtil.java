// Stand-in for the unserved im.ene.toro3 library: how much of a player's view its container shows.
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.annotation.NonNull;

public final class ToroUtil {

    private ToroUtil() {
    }

    /**
     * The part of the player view's area that lies inside the container's bounds, from 0 to 1;
     * 0 when the view has no size or is not inside the container.
     */
    public static float visibleAreaOffset(@NonNull ToroPlayer player, ViewParent container) {
        View playerView = player.getPlayerView();
        float area = (float) playerView.getWidth() * playerView.getHeight();
        if (!(container instanceof ViewGroup) || area <= 0f) return 0f;
        ViewGroup parent = (ViewGroup) container;
        Rect rect = new Rect(0, 0, playerView.getWidth(), playerView.getHeight());
        try {
            parent.offsetDescendantRectToMyCoords(playerView, rect);
        } catch (IllegalArgumentException notInside) {
            return 0f;
        }
        if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) return 0f;
        return rect.width() * (float) rect.height() / area;
    }
}
