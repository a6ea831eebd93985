/*
 * Lists prayer calculation methods from an observable list, inflating one row binding per created
 * holder. Binding items to holders is left to the base adapter. Every insert, removal or change
 * reported by the list triggers a full refresh instead of a ranged notification.
 */
package com.melremex.pray.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.pray.databinding.ViewPrayMethodItemBinding
import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.pray.view.holder.SimplePrayMethodViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class PrayMethodsAdapter(
    dataSet: ObservableList<PrayMethodEntity>,
): AbstractRecyclerViewAdapter<PrayMethodEntity, SimplePrayMethodViewHolder>(dataSet) {

    /**
     * The index and size are ignored, so all visible rows are rebound and no per-item animations
     * run. The same holds for the two overrides below.
     */
    override fun notifyItemsInserted(index: Int, size: Int) {
        notifyDataSetChanged()
    }
    override fun notifyItemsRemoved(index: Int, size: Int) {
        notifyDataSetChanged()
    }
    override fun notifyItemsChanged(index: Int, size: Int) {
        notifyDataSetChanged()
    }
    /**
     * Each holder gets its own non-attached binding, and the parent is used only for layout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimplePrayMethodViewHolder {
        val binding = ViewPrayMethodItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return SimplePrayMethodViewHolder(binding)
    }
}
