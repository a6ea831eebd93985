/*
 * Binds a horizontal row of episodes to RecyclerView rows, turning each entry into either a poster
 * holder or a loading placeholder holder. getItemViewType classifies the entry at a position, and
 * onCreateViewHolder turns that code into an inflated binding and its holder, so both methods must
 * agree on the codes 3 and 4.
 */
package com.melremex.vxstream.mobile.view.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewPosterHorizontalItemBinding
import com.melremex.vxstream.mobile.databinding.ViewProgressHorizontalItemBinding
import com.melremex.vxstream.mobile.view.holder.home.BasePosterViewHolder
import com.melremex.vxstream.mobile.view.holder.home.HorizontalPosterViewHolder
import com.melremex.vxstream.mobile.view.holder.home.HorizontalProgressViewHolder
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class HorizontalAdapter(
        dataSet: ObservableList<Episode>,
        private val glide: GlideRequests
) : AbstractRecyclerViewAdapter<Episode, BasePosterViewHolder>(dataSet) {

    // view types: 3 = episode poster, 4 = loading placeholder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePosterViewHolder {
        return when (viewType) {
            3 -> {
                val binding = ViewPosterHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The shared Glide request manager goes only to poster holders, which load images
                // through it; the placeholder holder takes none.
                return HorizontalPosterViewHolder(binding, glide)
            }
            4 -> {
                val binding = ViewProgressHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HorizontalProgressViewHolder(binding)
            }
            else -> {
                // Reached only if getItemViewType returns a code other than 3 or 4.
                throw IllegalArgumentException("can not resolve viewType for $viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]

        // An entry equal to Episode.EMPTY is the placeholder sentinel; every other episode,
        // whatever its fields, becomes a poster row.
        if (item == Episode.EMPTY) {
            return 4
        }

        return 3
    }
}
