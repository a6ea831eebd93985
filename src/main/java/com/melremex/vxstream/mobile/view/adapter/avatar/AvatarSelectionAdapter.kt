/*
 * Shows AvatarListEntity entries from an ObservableList, each in an AvatarTitleAndItemViewHolder
 * built on the avatar-selection root layout. Only view-holder creation is overridden, so binding
 * and change notification are left to the base adapter.
 */
package com.melremex.vxstream.mobile.view.adapter.avatar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.AvatarListEntity
import com.melremex.vxstream.mobile.databinding.ItemAvatarSelectionRootBinding
import com.melremex.vxstream.mobile.view.holder.avatar.AvatarTitleAndItemViewHolder
import com.melremex.vxstream.mobile.view.holder.avatar.BaseAvatarTitleAndItemViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class AvatarSelectionAdapter @Inject constructor(
    context: Context,
    dataSet: ObservableList<AvatarListEntity>
) : AbstractRecyclerViewAdapter<AvatarListEntity, BaseAvatarTitleAndItemViewHolder>(dataSet) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAvatarTitleAndItemViewHolder {
        // viewType is ignored because every row uses the same layout and holder. The view is
        // inflated detached because RecyclerView adds it to the parent itself.
        val binding = ItemAvatarSelectionRootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarTitleAndItemViewHolder(binding)
    }


}
