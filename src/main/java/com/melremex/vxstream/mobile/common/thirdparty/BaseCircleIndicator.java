/*
 * Draws one dot per page in a LinearLayout and moves the selected look between them; subclasses
 * call createIndicators to rebuild the dots and animatePageSelected to move the selection, while
 * lastPosition remembers which dot is selected.
 */
package com.melremex.vxstream.mobile.common.thirdparty;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.melremex.vxstream.mobile.R;

/**
 * A row (or column) of dots, one per page, the current page's dot drawn with ci_drawable and the
 * others with ci_drawable_unselected (white dots, the unselected ones half transparent, when none
 * is given). Sizes come from ci_width, ci_height and ci_margin.
 */
public class BaseCircleIndicator extends LinearLayout {

    private final int indicatorWidth;
    private final int indicatorHeight;
    private final int indicatorMargin;
    private final int selectedRes;
    private final int unselectedRes;
    /**
     * -1 means no dot is selected, as when there are no dots.
     */
    protected int lastPosition = -1;

    public BaseCircleIndicator(Context context) {
        this(context, null);
    }

    public BaseCircleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Five density-independent pixels, rounded: at density 2.75 that is 14 px, used for any
        // size attribute left out.
        int fallback = Math.round(5 * context.getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_width, fallback);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_height, fallback);
        indicatorMargin = a.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_margin, fallback);
        selectedRes = a.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable, 0);
        // Without an unselected drawable the selected one is reused; dotDrawable then fades it for
        // unselected dots.
        unselectedRes = a.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected, selectedRes);
        int orientation = a.getInt(R.styleable.BaseCircleIndicator_ci_orientation, HORIZONTAL);
        int gravity = a.getInt(R.styleable.BaseCircleIndicator_ci_gravity, Gravity.CENTER);
        a.recycle();
        // Any orientation value other than VERTICAL gives a horizontal row.
        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        setGravity(gravity);
    }

    /** Replaces the dots with [count] new ones, [current] selected. */
    protected void createIndicators(int count, int current) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(indicatorWidth, indicatorHeight);
            // The margin goes on both sides along the row, so two neighbouring dots are twice the
            // margin apart: with a 14 px margin, 28 px.
            if (getOrientation() == HORIZONTAL) {
                params.leftMargin = indicatorMargin;
                params.rightMargin = indicatorMargin;
            } else {
                params.topMargin = indicatorMargin;
                params.bottomMargin = indicatorMargin;
            }
            // A current outside 0 to count - 1, such as -1, leaves every dot unselected.
            dot.setBackground(dotDrawable(i == current));
            addView(dot, params);
        }
        lastPosition = count > 0 ? current : -1;
    }

    /** Moves the selection from the last selected dot to the one at [position]. */
    protected void animatePageSelected(int position) {
        if (position == lastPosition) return;
        // getChildAt gives null for an index out of range, such as -1 before any dot was selected,
        // hence the null checks.
        View last = getChildAt(lastPosition);
        if (last != null) last.setBackground(dotDrawable(false));
        View current = getChildAt(position);
        if (current != null) current.setBackground(dotDrawable(true));
        lastPosition = position;
    }

    private Drawable dotDrawable(boolean selected) {
        int res = selected ? selectedRes : unselectedRes;
        // A resource id of 0 means no drawable was given, so the built-in oval is used.
        Drawable drawable = res != 0 ? ContextCompat.getDrawable(getContext(), res) : null;
        if (drawable != null) {
            // mutate gives this dot its own drawable state, so the alpha of 128 (half opaque) does
            // not spread to other drawables from the same resource.
            if (!selected && unselectedRes == selectedRes) drawable.mutate().setAlpha(128);
            return drawable;
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(selected ? Color.WHITE : Color.argb(128, 255, 255, 255));
        return dot;
    }
}
