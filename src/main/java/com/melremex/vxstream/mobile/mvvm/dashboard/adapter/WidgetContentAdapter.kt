/*
 * Keeps its own copy of the latest Play items and redraws every row whenever updateList runs. The
 * caller's list is copied into items, so later changes to that list do not appear until updateList
 * is called again.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.databinding.ItemWidgetContentBinding
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.WidgetContentItemViewHolder
import com.melremex.vxstream.mobile.mvvm.model.viewEntity.WidgetPlayLatestItemViewEntity

/**
 * The horizontal row of latest Play contents.
 */
class WidgetContentAdapter : RecyclerView.Adapter<WidgetContentItemViewHolder>() {

    private val items = mutableListOf<WidgetPlayLatestItemViewEntity>()

    /**
     * Clearing before addAll makes the new list replace the rows rather than extend them. An empty
     * list leaves no rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<WidgetPlayLatestItemViewEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WidgetContentItemViewHolder(
        ItemWidgetContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * This reads from the adapter's own copy, so the position is always within the size reported
     * by getItemCount.
     */
    override fun onBindViewHolder(holder: WidgetContentItemViewHolder, position: Int) {
        holder.toBind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
