package com.melremex.vxstream.mobile.common.thirdparty;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Dots for the pages of a ViewPager; the selected dot follows the pager. Call refresh() after the
 * pager's adapter changed its page count.
 */
public class CircleIndicator extends BaseCircleIndicator {

    @Nullable
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            animatePageSelected(position);
        }
    };

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null pager removes the dots. */
    public void setViewPager(@Nullable ViewPager viewPager) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageChangeListener);
        this.viewPager = viewPager;
        if (viewPager != null) viewPager.addOnPageChangeListener(pageChangeListener);
        refresh();
    }

    public void refresh() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            createIndicators(0, -1);
        } else {
            createIndicators(adapter.getCount(), viewPager.getCurrentItem());
        }
    }
}
