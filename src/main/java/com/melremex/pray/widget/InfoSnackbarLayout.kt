/*
 * Acts as the content view of a Material Snackbar for information messages. It is inflated from
 * its own layout into a RelativeLayout and fades itself in or out when the Snackbar calls the
 * ContentViewCallback methods.
 */
package com.melremex.pray.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.melremex.pray.R

class InfoSnackbarLayout @JvmOverloads constructor(context: Context, attr:AttributeSet? = null, style: Int = 0): RelativeLayout(context, attr, style), ContentViewCallback {

    init {
        clipToPadding = false
        inflate(context, R.layout.view_info_snackbar, this)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        animator(true, delay, duration).start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        animator(false, delay, duration).start()
    }

    /**
     * Returns an unstarted set holding a single alpha animator; given one value, ObjectAnimator
     * starts from the current alpha, so a fade-out begins wherever a fade-in left off.
     */
    private fun animator(show: Boolean, delay: Int, dur: Int): AnimatorSet {
        return AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            startDelay = delay.toLong()
            duration = dur.toLong()
            val animator = ObjectAnimator.ofFloat(this@InfoSnackbarLayout, ALPHA, if (show) 1f else 0f)
            val animatorList = arrayListOf<Animator>(animator)
            playTogether(animatorList)
        }
    }

}
