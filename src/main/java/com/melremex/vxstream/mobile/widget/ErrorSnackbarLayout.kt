/*
 * Snackbar content view for errors. It inflates its layout into itself and fades in or out when
 * the snackbar calls the ContentViewCallback methods. Both directions use one animator builder
 * that animates alpha toward 1 or 0 with the snackbar's delay and duration.
 */
package com.melremex.vxstream.mobile.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.melremex.vxstream.mobile.R

/**
 * Компонент оповещения (Snackbar) об ошибке
 */
class ErrorSnackbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attrs, style), ContentViewCallback {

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
     * Анимация экземпляра ErrorSnack (прорисовка)
     */
    private fun animator(show: Boolean, delay: Int, dur: Int): AnimatorSet {
        // Only an end value is given, so the fade starts from the view's current alpha.
        val alpha = ObjectAnimator.ofFloat(this, ALPHA, if (show) 1f else 0f)
        return AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            // The snackbar passes delay and duration as Int milliseconds, while AnimatorSet takes
            // Long.
            startDelay = delay.toLong()
            duration = dur.toLong()
            playTogether(alpha)
        }
    }
}
