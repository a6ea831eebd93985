/*
 * A download button whose image is one ProgressiveDrawable, built in the constructor and kept for
 * the view's whole life. setState and setProgress each store the value in a field and then pass it
 * straight on to the drawable. The getters answer from those fields and never read the drawable
 * back. The drawable's border width is a fixed size in dp, turned into pixels for the current
 * screen.
 */
package com.melremex.vxstream.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.melremex.vxstream.common.util.DownloadState;
import com.melremex.vxstream.mobile.common.drawable.ProgressiveDrawable;

/**
 * Download button: shows a {@link ProgressiveDrawable} that follows the download state and progress.
 */
public class StateImageButton extends AppCompatImageButton {

    private static final float BORDER_SIZE_DP = 2f;

    private final ProgressiveDrawable drawable;

    @DownloadState
    private int state = 1;

    private float progress;

    public StateImageButton(@NonNull Context context) {
        this(context, null);
    }

    public StateImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.imageButtonStyle);
    }

    public StateImageButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Scales the 2dp border by the screen density, so on a density of 3 the drawable gets a
        // 6px border.
        float borderSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, BORDER_SIZE_DP, getResources().getDisplayMetrics());
        drawable = new ProgressiveDrawable(context, borderSize);
        setImageDrawable(drawable);
    }

    @DownloadState
    public int getState() {
        return state;
    }

    public void setState(@DownloadState int state) {
        this.state = state;
        drawable.setState(state);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * {@code progress} runs from 0 to 1.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        drawable.setProgress(progress);
    }
}
