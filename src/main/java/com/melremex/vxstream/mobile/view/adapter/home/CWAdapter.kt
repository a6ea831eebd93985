/*
 * Shows an observable list of episodes as a horizontal row, where the Episode.EMPTY value stands
 * for a progress placeholder and every other episode gets a simple item that loads images through
 * the shared Glide requests. getItemViewType maps each position to view type 3 or 4, and
 * onCreateViewHolder turns that number into the matching binding and holder. The numbers in the
 * two methods must stay in step.
 */
package com.melremex.vxstream.mobile.view.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewCwHorizontalItemBinding
import com.melremex.vxstream.mobile.databinding.ViewProgressCsHorizontalItemBinding
import com.melremex.vxstream.mobile.view.holder.home.BaseCWViewHolder
import com.melremex.vxstream.mobile.view.holder.home.ProgressHorizontalCWViewHolder
import com.melremex.vxstream.mobile.view.holder.home.SimpleHorizontalCWViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class CWAdapter(
        dataSet: ObservableList<Episode>,
        private val glide: GlideRequests
) : AbstractRecyclerViewAdapter<Episode, BaseCWViewHolder>(dataSet) {

    /**
     * Any number other than 3 or 4 throws, so a new item type needs a branch here as well as in
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCWViewHolder {
        return when (viewType) {
            // simple horizontal item
            3 -> {
                val binding = ViewCwHorizontalItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                SimpleHorizontalCWViewHolder(
                        viewBinding = binding,
                        glide = glide
                )
            }
            // progress placeholder item
            4 -> {
                val binding = ViewProgressCsHorizontalItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                // The placeholder holder takes only its binding and no Glide requests.
                ProgressHorizontalCWViewHolder(
                        viewBinding = binding
                )
            }
            else -> {
                throw IllegalArgumentException("can not resolve viewType for $viewType")
            }
        }
    }

    /**
     * The check is equality against Episode.EMPTY, so a list of [EMPTY, someEpisode] gives types 4
     * and then 3, which is a spinner followed by a real item.
     */
    override fun getItemViewType(position: Int): Int {
        val episode = dataSet[position]
        return when {
            episode != Episode.EMPTY -> 3
            episode == Episode.EMPTY -> 4
            else -> super.getItemViewType(position)
        }
    }
}
