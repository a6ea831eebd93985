/*
 * Shows the names through an AsyncListDiffer and tracks one selected position. setSelectedPosition
 * redraws only the old and the new row, and onBindViewHolder tells each holder whether its
 * position is the selected one. Rows are matched by their index.
 */
package com.melremex.vxstream.mobile.mvvm.names.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.model.viewEntity.NamesItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemNamesBinding
import com.melremex.vxstream.mobile.mvvm.names.adapter.viewholder.NamesItemViewHolder

/**
 * The 99 names; the name being recited is shown selected.
 */
class NamesAdapter(
    private val clickListener: (Context, NamesItemViewEntity) -> Unit
) : RecyclerView.Adapter<NamesItemViewHolder>() {

    val recyclerListDiffer = AsyncListDiffer(this, DIFF)

    /**
     * Starts as NO_POSITION, which is -1, so no row is selected. It holds a position, not a name,
     * so it does not move when the list changes.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun updateList(list: List<NamesItemViewEntity>) {
        recyclerListDiffer.submitList(list)
    }

    /**
     * Choosing the current position again does nothing. Moving from 3 to 4 rebinds rows 3 and 4,
     * and moving from NO_POSITION to 0 rebinds only row 0.
     */
    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NamesItemViewHolder(
        ItemNamesBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener
    )

    override fun onBindViewHolder(holder: NamesItemViewHolder, position: Int) {
        // The selection is recomputed on every bind, so a recycled holder never keeps an old
        // highlight.
        holder.toBind(recyclerListDiffer.currentList[position], position == selectedPosition)
    }

    override fun getItemCount(): Int = recyclerListDiffer.currentList.size

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<NamesItemViewEntity>() {
            // Rows match on index, so a name that keeps its index but changes its text is rebound
            // in place.
            override fun areItemsTheSame(oldItem: NamesItemViewEntity, newItem: NamesItemViewEntity) =
                oldItem.index == newItem.index

            override fun areContentsTheSame(oldItem: NamesItemViewEntity, newItem: NamesItemViewEntity) =
                oldItem == newItem
        }
    }
}
