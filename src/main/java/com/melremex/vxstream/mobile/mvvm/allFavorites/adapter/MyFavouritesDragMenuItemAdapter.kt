/*
 * Holds the reorderable favourites list: submitList replaces the rows, delete taps from each row
 * go out through OnItemDeleteClickListener, and onItemMove shifts an entry and hands the whole
 * reordered list to itemMoveCompleted.
 */
package com.melremex.vxstream.mobile.mvvm.allFavorites.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemMyFavouritesDragItemBinding
import com.melremex.vxstream.mobile.mvvm.allFavorites.viewholder.MyFavouritesDragMenuItemViewHolder

import java.util.Collections

class MyFavouritesDragMenuItemAdapter(
    private val onItemDeleteClickListener: OnItemDeleteClickListener,
    private val itemMoveCompleted: (List<WidgetSubmoduleItemViewEntity>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<WidgetSubmoduleItemViewEntity> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyFavouritesDragMenuItemViewHolder(
        ItemMyFavouritesDragItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onItemDeleteClickListener
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyFavouritesDragMenuItemViewHolder).bind(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun submitList(newItems: List<WidgetSubmoduleItemViewEntity>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    interface OnItemDeleteClickListener {
        fun onItemDeleteClick(item: WidgetSubmoduleItemViewEntity)
    }

    // moves an item by swapping neighbours one step at a time, then reports the new order
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Moving from 1 to 3 swaps (1,2) then (2,3), so the entry lands at 3 and the entries at 2
        // and 3 slide up to 1 and 2. Moving from 3 to 1 swaps (3,2) then (2,1). Equal positions
        // swap nothing.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        // The callback receives the adapter's own items list rather than a copy, so its contents
        // change with later moves and submitList calls.
        itemMoveCompleted.invoke(this.items)
        return true
    }
}
