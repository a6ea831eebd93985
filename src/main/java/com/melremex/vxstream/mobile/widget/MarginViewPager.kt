/*
 * A ViewPager that sets a page margin and equal start/end padding, with padding clipping off, so
 * neighbouring pages can show at the edges. On tablets each page gets half the width.
 * setPageTransformer only keeps the transformer in a field, and onPageScrolled applies it to each
 * non-decor child. Touch paging can be switched off through setOnTouchEnable.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.melremex.vxstream.mobile.R

/**
 * This is a custom [androidx.viewpager.widget.ViewPager] widget with page margins and padding,
 * whose pages take half of the width on tablets.
 */
class MarginViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private val marginPage by lazy { resources.getDimensionPixelSize(R.dimen.dp12) }
    private val paddingPage by lazy { resources.getDimensionPixelSize(R.dimen.dp24) }

    private var transformer: PageTransformer? = null
    private val isTabletDevice by lazy { resources.getBoolean(R.bool.isTablet) }
    private var isOnTouchEnable = false
    init {
        isOnTouchEnable = true
        pageMargin = marginPage
        ViewCompat.setPaddingRelative(this, paddingPage, 0, paddingPage, 0)
        clipToPadding = false
    }

    override fun setPageTransformer(reverseDrawingOrder: Boolean, transformer: PageTransformer?) {
        // On tablets the transformer is dropped, so onPageScrolled transforms nothing. super is
        // never called, so ViewPager itself never holds the transformer.
        if (isTabletDevice)
            this.transformer = null
        else
            this.transformer = transformer
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(heightMeasureSpec)
        // Example: with a 1080px width spec and 72px padding on each side, a tablet gets 1080/2 -
        // 144 = 396px per page and a phone gets 1080 - 144 = 936px.
        val width =
            (MeasureSpec.getSize(widthMeasureSpec) / if (isTabletDevice) 2 else 1) - paddingStart - paddingEnd
        val childWidthSpec =
            MeasureSpec.makeMeasureSpec(
                width,
                MeasureSpec.EXACTLY
            )
        val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // A non-zero height spec is forced to EXACTLY, and after super each child is measured
        // again at the computed width and full height. A zero height keeps the default measuring.
        if (size != 0) {
            val finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
            val count = childCount
            for (i in 0 until count) {
                val child = getChildAt(i)
                child.measure(childWidthSpec, finalHeightMeasureSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

        val width = measuredWidth - paddingStart - paddingEnd
        val scrolled = scrollX
        transformer?.let {
            val count = childCount
            for (i in 0 until count) {
                val child = getChildAt(i)
                val lp = child.layoutParams as? ViewPager.LayoutParams
                if (lp == null || lp.isDecor) continue
                // The page position is the child's left edge minus the scroll offset and two page
                // margins, divided by the inner width.
                it.transformPage(child, (child.left - scrolled - (2 * marginPage)) / width.toFloat())
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // When disabled, the event is reported as unhandled and never reaches ViewPager's own
        // swipe handling.
        return if(isOnTouchEnable) super.onTouchEvent(ev) else false
    }

    fun setOnTouchEnable(value: Boolean){
        isOnTouchEnable = value
    }
}
