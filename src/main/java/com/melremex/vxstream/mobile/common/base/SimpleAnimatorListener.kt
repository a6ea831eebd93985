/*
 * Adapts Animator.AnimatorListener to optional lambdas, one per callback, so callers pass only the
 * events they care about; a null lambda makes that event a no-op.
 */
package com.melremex.vxstream.mobile.common.base

import android.animation.Animator

class SimpleAnimatorListener(
    private val start: (() -> Unit)? = null,
    private val end: (() -> Unit)? = null,
    private val repeat: (() -> Unit)? = null,
    private val cancel: (() -> Unit)? = null
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        start?.invoke()
    }

    override fun onAnimationEnd(animator: Animator) {
        end?.invoke()
    }

    override fun onAnimationRepeat(animator: Animator) {
        repeat?.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {
        cancel?.invoke()
    }
}
