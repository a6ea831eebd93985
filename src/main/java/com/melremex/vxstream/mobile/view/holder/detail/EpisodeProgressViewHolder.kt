/*
 * Shows a loading row in the episode list. Binding starts the Lottie animation and makes it
 * visible, while unbinding cancels the animation and hides it. The bound SeriesAndEpisode value is
 * ignored.
 */
package com.melremex.vxstream.mobile.view.holder.detail

import android.view.View

import com.melremex.vxstream.common.model.entity.SeriesAndEpisode
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding

class EpisodeProgressViewHolder(
    val viewBinding: ViewProgressItemBinding
) : BaseEpisodeViewHolder(viewBinding.root) {

    override fun bind(value: SeriesAndEpisode) {
        progressStateWithLottie(true)
    }

    override fun unbind() {
        progressStateWithLottie(false)
    }

    private fun invalidateProgress(showProgress: Boolean) {
        viewBinding.viewProgress.isIndeterminate = showProgress
    }

    /**
     * GONE rather than INVISIBLE removes the view from layout, so the hidden animation takes no
     * space.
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
