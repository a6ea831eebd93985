/*
 * Loading row that ignores the bound Series and plays a Lottie animation only while bound,
 * cancelling and hiding it on unbind.
 */
package com.melremex.vxstream.mobile.view.holder.setting.list

import android.view.View
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding

class MyListProgressViewHolder(
    val viewBinding: ViewProgressItemBinding
) : BaseMyListViewHolder(viewBinding.root) {

    override fun bind(value: Series) {
        progressStateWithLottie(true)
    }

    override fun unbind() {
        progressStateWithLottie(false)
    }

    private fun invalidateProgress(showProgress: Boolean) {
        viewBinding.viewProgress.isIndeterminate = showProgress
    }

    private fun progressStateWithLottie(showProgress: Boolean) {

        // Playing and showing go together, as do cancelling and hiding, so the animation runs only
        // while the row is visible.
        if (showProgress) {
            viewBinding.lottieProgress.playAnimation()
            viewBinding.lottieProgress.visibility = View.VISIBLE
        } else {
            viewBinding.lottieProgress.cancelAnimation()
            viewBinding.lottieProgress.visibility = View.GONE
        }
    }
}
