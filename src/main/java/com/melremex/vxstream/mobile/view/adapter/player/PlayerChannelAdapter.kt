/*
 * Renders ChannelEntity items as player channel rows of a single kind on top of
 * AbstractRecyclerViewAdapter.
 */
package com.melremex.vxstream.mobile.view.adapter.player

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.mobile.databinding.ViewChannelPlayerItemBinding
import com.melremex.vxstream.mobile.view.holder.player.BasePlayerChannelItemViewHolder
import com.melremex.vxstream.mobile.view.holder.player.SimplePlayerChannelViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class PlayerChannelAdapter(
        dataSet : ObservableList<ChannelEntity>
) : AbstractRecyclerViewAdapter<ChannelEntity,BasePlayerChannelItemViewHolder>(dataSet)  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePlayerChannelItemViewHolder {
        // viewType is not consulted, and each row uses the channel player item binding, inflated
        // without being attached to parent.
        return SimplePlayerChannelViewHolder(
            ViewChannelPlayerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
