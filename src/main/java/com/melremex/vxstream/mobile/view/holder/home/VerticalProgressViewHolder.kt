/*
 * Shows a loading placeholder item that ignores the series it is given. bind starts the Lottie
 * animation and makes it visible, while unbind cancels it and hides it so a recycled holder stops
 * animating.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.view.View
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.databinding.ViewProgressVerticalItemBinding

class VerticalProgressViewHolder(val viewBinding: ViewProgressVerticalItemBinding) :
    BasePosterSeriesViewHolder(viewBinding.root) {


    override fun bind(value: Series) {
        progressStateWithLottie(true)
    }

    override fun unbind() {
        progressStateWithLottie(false)
    }

    private fun invalidateProgress(showProgress: Boolean) {
        viewBinding.viewProgress.isIndeterminate = showProgress
    }

    /**
     * Playback and visibility always switch together here, so the animation is never left running
     * while hidden.
     */
    private fun progressStateWithLottie(showProgress: Boolean) {
        if (showProgress) {
            viewBinding.lottieProgress.playAnimation()
            viewBinding.lottieProgress.visibility = View.VISIBLE
        } else {
            viewBinding.lottieProgress.cancelAnimation()
            viewBinding.lottieProgress.visibility = View.GONE
        }
    }

}
