/*
 * Shows AvatarEntity items from an ObservableList as circle-image rows, with one
 * AvatarCircleItemViewHolder per ItemAvatarSelectionBinding. The adapter needs no Context, since
 * inflation takes its inflater from the parent view.
 */
package com.melremex.vxstream.mobile.view.adapter.avatar

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.mobile.databinding.ItemAvatarSelectionBinding
import com.melremex.vxstream.mobile.view.holder.avatar.AvatarCircleItemViewHolder
import com.melremex.vxstream.mobile.view.holder.avatar.BaseAvatarCircleItemsViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class CircleImageAvatarAdapter @Inject constructor(dataSet: ObservableList<AvatarEntity>)
    : AbstractRecyclerViewAdapter<AvatarEntity, BaseAvatarCircleItemsViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAvatarCircleItemsViewHolder {
        // A single layout serves every position, so viewType plays no part. attachToRoot is false
        // because RecyclerView attaches the row when it lays it out.
        val binding = ItemAvatarSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarCircleItemViewHolder(binding)
    }


}
