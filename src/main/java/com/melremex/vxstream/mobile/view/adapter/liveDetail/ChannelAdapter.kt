/*
 * Builds RecyclerView rows for live channels, showing either a channel item or a loading
 * placeholder for each entry. The injector supplies the channel list, a context and an episode DAO
 * proxy. The context feeds a lazily created Glide request manager that channel holders use to load
 * images. getItemViewType sets the code for each position, and onCreateViewHolder must handle
 * every code it returns.
 */
package com.melremex.vxstream.mobile.view.adapter.liveDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewChannelItemNewBinding
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding
import com.melremex.vxstream.mobile.view.holder.liveDetail.BaseChannelViewHolder
import com.melremex.vxstream.mobile.view.holder.liveDetail.ChannelProgressViewHolder
import com.melremex.vxstream.mobile.view.holder.liveDetail.ChannelSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class ChannelAdapter @Inject constructor(
        private val proxy: EpisodeDaoProxy,
        dataSet: ObservableList<ChannelEntity>,
        context: Context
) : AbstractRecyclerViewAdapter<ChannelEntity, BaseChannelViewHolder>(dataSet) {

    /**
     * Created on first access from the injected context rather than each parent's context, then
     * shared by every channel holder.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    // view types: 3 = channel, 4 = loading placeholder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChannelViewHolder {
        return when (viewType) {
            3 -> {
                val binding = ViewChannelItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChannelSimpleViewHolder(binding, glide)
            }
            4 -> {
                val binding = ViewProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChannelProgressViewHolder(binding)
            }
            else -> throw java.lang.IllegalArgumentException("could not recognize viewType for $viewType")
        }
    }


    override fun getItemViewType(position: Int): Int {
        val category = dataSet[position]

        // ChannelEntity.EMPTY marks the placeholder slot; any other channel maps to 3.
        if (category == ChannelEntity.EMPTY) {
            return 4
        }

        return 3
    }
}
