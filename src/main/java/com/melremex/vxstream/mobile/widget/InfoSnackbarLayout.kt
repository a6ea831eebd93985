/*
 * Snackbar content view for info messages, built on RelativeLayout with its own layout. Otherwise
 * it behaves like the error snackbar: the snackbar's ContentViewCallback calls fade this view's
 * alpha to 1 or 0. Each call builds a new AnimatorSet and starts it after the given delay.
 */
package com.melremex.vxstream.mobile.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.melremex.vxstream.mobile.R

class InfoSnackbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : RelativeLayout(context, attrs, style), ContentViewCallback {

    init {
        // Lets children draw into the padding area instead of being clipped at it.
        clipToPadding = false
        inflate(context, R.layout.view_info_snackbar, this)
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // Fade out this SnackBarLayout.
        animator(false, delay, duration).start()
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // Fade in this SnackBarLayout.
        animator(true, delay, duration).start()
    }

    /**
     * Animate `this` to show or hide.
     */
    private fun animator(show: Boolean, delay: Int, dur: Int): AnimatorSet {
        // Animates from the current alpha to 1 when shown or 0 when hidden.
        val alpha = ObjectAnimator.ofFloat(this, View.ALPHA, if (show) 1f else 0f)
        return AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            startDelay = delay.toLong()
            duration = dur.toLong()
            // Holds the single alpha animator; the set adds the overshoot interpolator and the
            // timing.
            playTogether(alpha)
        }
    }

}
