/*
 * Shows series search results in a RecyclerView with two row kinds: the EMPTY series becomes a
 * progress row and any other series a search row that loads images through a Glide request manager
 * tied to the fragment. getItemViewType picks the number and onCreateViewHolder maps it back to a
 * holder, so both must agree.
 */
package com.melremex.vxstream.mobile.view.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding
import com.melremex.vxstream.mobile.databinding.ViewSearchItemBinding
import com.melremex.vxstream.mobile.view.holder.search.BaseSearchViewHolder
import com.melremex.vxstream.mobile.view.holder.search.SearchProgressViewHolder
import com.melremex.vxstream.mobile.view.holder.search.SearchSimpleViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class SearchAdapter(dataSet: ObservableList<Series>, fragment: Fragment) : AbstractRecyclerViewAdapter<Series, BaseSearchViewHolder>(dataSet) {

    /**
     * Lazy, so GlideApp.with runs when the first search row is created rather than when the
     * adapter is built.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(fragment) }

    // view types: 3 = search item, 4 = progress item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        3 -> ViewSearchItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                .let { SearchSimpleViewHolder(it, glide) }

        // Progress rows take only the binding and never touch Glide.
        4 -> ViewProgressItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
                .let(::SearchProgressViewHolder)

        else -> throw IllegalArgumentException("can not resolve viewType for $viewType")
    }

    /**
     * Matched with equals, so any series equal to Series.EMPTY, not only that instance, shows as a
     * progress row (4).
     */
    override fun getItemViewType(position: Int) = when (dataSet[position]) {
        Series.EMPTY -> 4
        else -> 3
    }
}
