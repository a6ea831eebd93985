/*
 * Season header row in the downloads list that shows the bound episode's title. It holds no
 * subscriptions, so unbinding has nothing to release.
 */
package com.melremex.vxstream.mobile.view.holder.download

import com.melremex.vxstream.mobile.databinding.ViewDownloadSeasonTitleItemBinding
import com.melremex.vxstream.mobile.model.db.EpisodeEntity

class DownloadSeasonTitleViewHolder(
    val viewBinding: ViewDownloadSeasonTitleItemBinding
) : BaseDownloadViewHolder(viewBinding.root) {

    override fun bind(value: EpisodeEntity) {
        viewBinding.tvSeasonTitle.setText(value.title)
    }

    override fun unbind() {
        // empty implementation
    }

}
