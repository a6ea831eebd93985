/*
 * Row that shows only a progress indicator. Binding starts its indeterminate animation and
 * unbinding stops it, so a recycled row does not keep animating.
 */
package com.melremex.vxstream.mobile.view.holder.download

import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding
import com.melremex.vxstream.mobile.model.db.EpisodeEntity

class DownloadProgressViewHolder(
    val viewBinding: ViewProgressItemBinding
) : BaseDownloadViewHolder(viewBinding.root) {

    override fun bind(value: EpisodeEntity) {
        invalidateProgress(true)
    }

    override fun unbind() {
        invalidateProgress(false)
    }

    private fun invalidateProgress(showProgress : Boolean) {
        viewBinding.viewProgress.isIndeterminate = showProgress
    }

}
