/*
 * Shows a loading placeholder row in the horizontal poster list. Binding plays a Lottie animation
 * and makes it visible, and unbinding cancels it and hides it. The Episode passed in is not read.
 */
package com.melremex.vxstream.mobile.view.holder.home

import android.view.View
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.mobile.databinding.ViewProgressHorizontalItemBinding

class HorizontalProgressViewHolder(
    val viewBinding: ViewProgressHorizontalItemBinding
) : BasePosterViewHolder(viewBinding.root) {

    override fun bind(value: Episode) {
        // call view progress state here
        progressStateWithLottie(true)
    }

    override fun unbind() {
        progressStateWithLottie(false)
    }

    // invalidate progress state indeterminate or false
    private fun invalidateProgress(showProgress: Boolean) {
        viewBinding.viewProgress.isIndeterminate = showProgress
    }

    // handle progress with lottie animation
    private fun progressStateWithLottie(showProgress: Boolean) {
        // True starts the animation and shows it; false cancels it and sets GONE so the
        // placeholder takes no layout space.
        if (showProgress) {
            viewBinding.lottieProgress.playAnimation()
            viewBinding.lottieProgress.visibility = View.VISIBLE
        } else {
            viewBinding.lottieProgress.cancelAnimation()
            viewBinding.lottieProgress.visibility = View.GONE
        }
    }

}
