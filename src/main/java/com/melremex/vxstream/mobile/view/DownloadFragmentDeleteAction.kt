/*
 * Click handler for a download row that looks up the entity at the clicked position and hands its
 * episodes to the helper, along with a completion callback.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.mobile.model.entity.DownloadEntity
import com.melremex.vxstream.mobile.view.holder.common.BaseRecyclerViewHolder

class DownloadFragmentDeleteAction(private val receiver: DownloadFragment) : (BaseRecyclerViewHolder<*>, Int, Int) -> Unit {
    override fun invoke(holder: BaseRecyclerViewHolder<*>, viewId: Int, position: Int) {
        // The cast throws if the item at this position is not a DownloadEntity.
        val downloadEntity = receiver.dataSet[position] as DownloadEntity

        receiver.downloadHelper.deleteIfNeeded(
            downloadEntity.episodeEntityList,
            CallbackDeleteCompletable(receiver)
        )
    }
}
