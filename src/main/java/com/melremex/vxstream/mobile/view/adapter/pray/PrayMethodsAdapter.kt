/*
 * Recycler adapter that shows PrayMethodEntity items from an ObservableList, inflating a
 * ViewPrayMethodItemBinding for each new row and wrapping it in a SimplePrayMethodViewHolder.
 */
package com.melremex.vxstream.mobile.view.adapter.pray

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.entity.PrayMethodEntity
import com.melremex.vxstream.mobile.databinding.ViewPrayMethodItemBinding
import com.melremex.vxstream.mobile.view.holder.pray.SimplePrayMethodViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class PrayMethodsAdapter(dataSet: ObservableList<PrayMethodEntity>) : AbstractRecyclerViewAdapter<PrayMethodEntity, SimplePrayMethodViewHolder>(dataSet) {
    /**
     * Each ranged hook ignores index and size and calls notifyDataSetChanged, so any change,
     * insert or removal redraws every row instead of only the affected range.
     */
    override fun notifyItemsChanged(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsInserted(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemsRemoved(index: Int, size: Int) {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimplePrayMethodViewHolder {
        // Passing parent with false supplies layout params without attaching the row.
        val itemBinding = ViewPrayMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimplePrayMethodViewHolder(itemBinding)
    }
}
