/*
 * Loading-indicator row for a channel list: the bound ChannelEntity is ignored, bind turns the
 * indeterminate animation on and unbind turns it off when the row is recycled.
 */
package com.melremex.vxstream.mobile.view.holder.liveDetail

import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding

class ChannelProgressViewHolder(val viewBinding: ViewProgressItemBinding) :
    BaseChannelViewHolder(viewBinding.root) {

    override fun bind(value: ChannelEntity) {
        invalidateProgress(true)
    }

    override fun unbind() {
        invalidateProgress(false)
    }

    private fun invalidateProgress(showProgress: Boolean) {
        viewBinding.viewProgress.isIndeterminate = showProgress
    }
}
