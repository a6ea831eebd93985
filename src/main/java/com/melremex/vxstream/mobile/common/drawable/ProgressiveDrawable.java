/*
 * Draws a download-status badge: a stroked ring that sweeps clockwise from the top by the current
 * progress, and inside it an icon picked by the int state. setState calls notifyStateChange, which
 * sets the ring's color and dash pattern. draw then tints the icon with that same paint color, so
 * the state controls both parts. setBounds must run before drawing, because it lays out the ring's
 * oval and the icons' rectangles; draw only shifts the canvas and shifts it back.
 */
package com.melremex.vxstream.mobile.common.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.melremex.vxstream.common.util.DownloadState;
import com.melremex.vxstream.mobile.R;

public class ProgressiveDrawable extends Drawable {

    /**
     * Ring rectangle, recomputed in setBounds and shifted by one more stroke width in draw.
     */
    private final RectF oval = new RectF();

    /**
     * Starts at 1; the constructor sets the colors for this state directly.
     */
    @DownloadState
    private int state = 1;

    private float progress;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Drawable playDrawable;
    private final Drawable pauseDrawable;
    private final Drawable arrowDrawable;
    private final Drawable checkDrawable;
    private final Drawable failDrawable;

    private final int colorNormal;
    private final int colorEnabled;
    private final int colorTransparent;

    public ProgressiveDrawable(Context context, float borderSize) {
        Resources res = context.getResources();
        playDrawable = ResourcesCompat.getDrawable(res, R.drawable.ic_play_arrow_white, context.getTheme());
        pauseDrawable = ResourcesCompat.getDrawable(res, R.drawable.ic_stop, context.getTheme());
        arrowDrawable = ResourcesCompat.getDrawable(res, R.drawable.ic_download_with_line, context.getTheme());
        checkDrawable = ResourcesCompat.getDrawable(res, R.drawable.ic_check, context.getTheme());
        failDrawable = ResourcesCompat.getDrawable(res, R.drawable.ic_error, context.getTheme());
        colorNormal = ResourcesCompat.getColor(res, R.color.brownGrey, context.getTheme());
        colorEnabled = ResourcesCompat.getColor(res, R.color.white, context.getTheme());
        colorTransparent = ResourcesCompat.getColor(res, android.R.color.transparent, context.getTheme());

        paint.setStrokeWidth(borderSize);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        // Matches what notifyStateChange picks for the initial state 1. setState(1) would not call
        // it, because setState only acts on a change.
        paint.setColor(colorTransparent);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        float pw = paint.getStrokeWidth();
        // With bounds 0,0,100,100 and a 4px stroke this gives 4,4,92,92, and draw shifts it to
        // 8,8,96,96. The stroke is centered on the path, so it then spans 6 to 98 and stays inside
        // the bounds.
        oval.set(left + pw, top + pw, right - pw * 2, bottom - pw * 2);

        // Icons take 85% of the size: bounds 0,0,100,100 give every icon 0,0,85,85, and draw then
        // moves them by a quarter of their center, 42/4 = 10.5px.
        int w = Math.round((right - left) * 0.85f);
        int h = Math.round((bottom - top) * 0.85f);
        int l = Math.round(left * 1.85f);
        int t = Math.round(top * 1.85f);

        Drawable[] drawables = new Drawable[]{
                playDrawable, pauseDrawable, arrowDrawable, checkDrawable, failDrawable
        };

        for (Drawable d : drawables) {
            // ResourcesCompat.getDrawable is nullable, so a missing icon is skipped here and in
            // draw.
            if (d != null) {
                d.setBounds(l, t, w - l, h - t);
            }
        }

        invalidateSelf();
    }

    public void setState(@DownloadState int state) {
        if (this.state != state) {
            this.state = state;
            notifyStateChange();
            invalidateSelf();
        }
    }

    /**
     * Not clamped; draw multiplies it by 360, so 0.25 gives a 90-degree arc. The value is kept
     * while a full-ring state is shown and is used again once the state changes.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    // These states always show a full ring.
    private float getProgress() {
        switch (state) {
            case 1:
            case 5:
            case 3:
            case 7:
                return 1f;
        }
        return progress;
    }

    @Override
    public void draw(Canvas canvas) {
        float pwh = paint.getStrokeWidth();
        canvas.translate(pwh, pwh);
        // Angle 270 is the top of the oval, since Android measures from the right and goes
        // clockwise. Passing false for useCenter draws only the arc, not a pie slice.
        float sweepAngle = 360f * getProgress();
        canvas.drawArc(oval, 270, sweepAngle, false, paint);

        // restore canvas.
        canvas.translate(-pwh, -pwh);

        // The icon is re-tinted on every draw with the ring's current color via SRC_ATOP, which
        // keeps its shape and replaces its colors, so the icon follows state changes.
        Drawable drawable = drawableForCurrentState();
        if (drawable != null) {
            Rect bounds = drawable.getBounds();
            float dx = bounds.centerX() / 4f;
            float dy = bounds.centerY() / 4f;
            canvas.translate(dx, dy);
            drawable.setColorFilter(paint.getColor(), PorterDuff.Mode.SRC_ATOP);
            drawable.draw(canvas);
            // restore canvas.
            canvas.translate(-dx, -dy);
        }
    }

    /**
     * Only the ring paint takes alpha and color filter; icons are tinted from paint.getColor() in
     * draw.
     */
    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private void notifyStateChange() {
        // State 5 draws a dashed ring in colorNormal; every other state clears the dash.
        if (state == 5) {
            paint.setPathEffect(new DashPathEffect(intervals, 0));
        } else {
            paint.setPathEffect(null);
        }

        // In states 1 and 3 the ring is transparent, and that transparent color is also the icon
        // tint in draw. Any other state, including states with no icon, gets colorEnabled.
        switch (state) {
            case 1:
            case 3:
                paint.setColor(colorTransparent);
                break;

            case 5:
                paint.setColor(colorNormal);
                break;

            default:
                paint.setColor(colorEnabled);
                break;
        }
    }

    // Draw state with drawable.
    private Drawable drawableForCurrentState() {
        // States not listed, such as 0 or 6, return null, and draw then skips the icon.
        switch (state) {
            case 2:
                return pauseDrawable;

            case 4:
                return playDrawable;

            case 5:
            case 1:
                return arrowDrawable;

            case 3:
                return checkDrawable;

            case 7:
                return failDrawable;
        }

        return null;
    }

    /**
     * Dash pattern for state 5: a 4px dash, then a 5px gap, starting with the dash (phase 0).
     */
    private static final float[] intervals = new float[]{4.0f, 5.0f};
}
