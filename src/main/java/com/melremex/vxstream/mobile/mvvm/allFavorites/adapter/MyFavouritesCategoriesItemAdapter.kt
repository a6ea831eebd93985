/*
 * Shows a list of favourite category entries: submitList replaces the adapter's own copy of the
 * entries and redraws every row, each row holder reads its entry from that list, and taps on a
 * row's add icon go out through OnItemClickListener.
 */
package com.melremex.vxstream.mobile.mvvm.allFavorites.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemMyFavouritesCategoriesBinding
import com.melremex.vxstream.mobile.mvvm.allFavorites.viewholder.MyFavouritesCategoriesItemViewHolder

class MyFavouritesCategoriesItemAdapter(
    val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<WidgetSubmoduleItemViewEntity> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyFavouritesCategoriesItemViewHolder(
        ItemMyFavouritesCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onItemClickListener
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyFavouritesCategoriesItemViewHolder).bind(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the entries into items rather than keeping the caller's list, so later changes to the
     * argument reach the rows only when submitList is called again.
     */
    fun submitList(newItems: List<WidgetSubmoduleItemViewEntity>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(value: WidgetSubmoduleItemViewEntity)
    }
}
