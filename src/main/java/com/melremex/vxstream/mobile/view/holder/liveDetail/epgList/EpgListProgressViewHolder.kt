/*
 * A row that shows an indeterminate progress indicator while bound, ignoring the item, and turns
 * it off again on unbind.
 */
package com.melremex.vxstream.mobile.view.holder.liveDetail.epgList

import com.melremex.vxstream.common.model.entity.TvChannelEpgList
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding

class EpgListProgressViewHolder(
    val viewBinding: ViewProgressItemBinding
) : BaseEpgListViewHolder(viewBinding.root) {
    override fun bind(value: TvChannelEpgList) {
        invalidateProgress(true)
    }

    override fun unbind() {
        invalidateProgress(false)
    }

    /**
     * Used by both bind and unbind, so the indicator is switched on and off through one path.
     */
    private fun invalidateProgress(showProgress: Boolean) {
        viewBinding.viewProgress.setIndeterminate(showProgress)
    }
}
