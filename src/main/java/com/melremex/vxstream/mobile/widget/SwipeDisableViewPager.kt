/*
 * Extends ViewPager so that user swipes can be switched off. While disabled, both touch hooks
 * return false, so the pager neither intercepts nor handles touches.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeDisableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ViewPager(context, attrs) {

    /**
     * Starts as true, so swiping is off until disableScroll(false) is called. A null argument
     * there throws through !!.
     */
    private var disable: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (disable) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (disable) false else super.onTouchEvent(ev)
    }

    fun disableScroll(disable: Boolean?) {
        this.disable = disable!!
    }
}
