/*
 * Shows parent-app tiles from an internal list that updateList replaces as a whole, then redraws
 * every row. The optional clickDispatcher is given to each holder when it is created. Card
 * elevation is set once per inflated view, so the showCardShadows chosen at construction applies
 * to every row for the adapter's lifetime.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemWidgetExplorerParentAppsBinding
import com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.WidgetExplorerParentViewHolder

/**
 * The explore sheet's parent-app tiles; with showCardShadows false the cards lie flat.
 */
class WidgetExpolerParentAdapter(
    private val clickDispatcher: (() -> Unit)? = null,
    private val showCardShadows: Boolean = true
) : RecyclerView.Adapter<WidgetExplorerParentViewHolder>() {

    private val items = mutableListOf<WidgetSubmoduleItemViewEntity>()

    /**
     * The incoming list is copied, so the caller may reuse or change it afterwards without
     * affecting the rows shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<WidgetSubmoduleItemViewEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetExplorerParentViewHolder {
        val binding = ItemWidgetExplorerParentAppsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This is set at inflation rather than on bind, so recycled views keep it. With true, the
        // elevation from the layout stays as it is.
        if (!showCardShadows) binding.cardView.cardElevation = 0f
        // clickDispatcher may be null, and it is passed to the holder as it is.
        return WidgetExplorerParentViewHolder(binding, clickDispatcher)
    }

    override fun onBindViewHolder(holder: WidgetExplorerParentViewHolder, position: Int) {
        holder.toBind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
