/*
 * Binds TimeFilterViewEntity items to rows of the same view-all filter layout, creating a
 * SimpleTimeFilterViewHolder for each row regardless of viewType.
 */
package com.melremex.pray.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.pray.databinding.ViewViewAllFilterBinding
import com.melremex.pray.model.viewEntity.TimeFilterViewEntity
import com.melremex.pray.view.holder.BaseTimeFilterViewHolder
import com.melremex.pray.view.holder.SimpleTimeFilterViewHolder
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

class TimeFilterAdapter(
    dataSet: ObservableList<TimeFilterViewEntity>
) : AbstractRecyclerViewAdapter<TimeFilterViewEntity, BaseTimeFilterViewHolder>(dataSet) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTimeFilterViewHolder {
        val binding =
            ViewViewAllFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleTimeFilterViewHolder(binding)
    }

    /**
     * All three notify hooks discard the reported range and call notifyDataSetChanged, so
     * inserting 2 items at index 5, for example, still rebinds every visible row without item
     * animations.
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
}
