/*
 * Serves as the custom content view of a Material Snackbar for errors. It inflates its own layout
 * and, through ContentViewCallback, fades itself in or out when the Snackbar animates.
 */
package com.melremex.pray.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.melremex.pray.R

class ErrorSnackbarLayout @JvmOverloads constructor(context: Context, attr:AttributeSet? = null, style: Int = 0): ConstraintLayout(context, attr, style), ContentViewCallback {

    init {
        // Lets children draw into the padding area instead of being clipped at it.
        clipToPadding = false
        inflate(context, R.layout.view_error_snackbar, this)
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        animator(false, delay, duration).start()
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        animator(true, delay, duration).start()
    }

    /**
     * Builds one alpha animation toward 1 or 0, starting from the view's current alpha and delayed
     * and timed by the values the Snackbar passes in; the caller must start it.
     */
    private fun animator(show: Boolean, delay: Int, dur: Int): AnimatorSet {
        return AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            startDelay = delay.toLong()
            duration = dur.toLong()
            val animator = ObjectAnimator.ofFloat(this@ErrorSnackbarLayout, ALPHA, if (show) 1f else 0f)
            val animatorList = arrayListOf<Animator>(animator)
            playTogether(animatorList)
        }
    }
}
