/*
 * Draws one row of the draggable favourites list from the shared list at this holder's position:
 * the name, an icon loaded with Glide and the card colour, with the delete icon reporting that
 * entry.
 */
package com.melremex.vxstream.mobile.mvvm.allFavorites.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemMyFavouritesDragItemBinding
import com.melremex.vxstream.mobile.mvvm.allFavorites.adapter.MyFavouritesDragMenuItemAdapter

class MyFavouritesDragMenuItemViewHolder(
    val binding: ItemMyFavouritesDragItemBinding,
    val onItemDeleteClickListener: MyFavouritesDragMenuItemAdapter.OnItemDeleteClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: List<WidgetSubmoduleItemViewEntity>) {
        binding.tvItemName.text = data[position].title
        Glide.with(binding.root.context)
            .load(data[position].iconImage)
            .into(binding.ivItemIcon)

        binding.cardViewBorder.setCardBackgroundColor(data[position].bgColor)

        // The entry is looked up at tap time, so the listener reports the entry at the holder's
        // current position.
        binding.ivItemDelete.setOnClickListener {
            onItemDeleteClickListener.onItemDeleteClick(data[position])
        }
    }
}
