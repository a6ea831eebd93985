/*
 * Draws one favourite category row from the shared list at this holder's position: the name, the
 * card colour and an icon loaded with Glide, and wires the add-to-favourites icon to the adapter's
 * click listener.
 */
package com.melremex.vxstream.mobile.mvvm.allFavorites.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemMyFavouritesCategoriesBinding
import com.melremex.vxstream.mobile.mvvm.allFavorites.adapter.MyFavouritesCategoriesItemAdapter

class MyFavouritesCategoriesItemViewHolder(
    val binding: ItemMyFavouritesCategoriesBinding,
    private val onItemClickListener: MyFavouritesCategoriesItemAdapter.OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: List<WidgetSubmoduleItemViewEntity>) {
        binding.tvItemName.text = data[position].title
        binding.cardViewBorder.setCardBackgroundColor(data[position].bgColor)
        Glide.with(binding.root.context)
            .load(data[position].iconImage)
            .into(binding.ivItemIcon)

        // The entry is read when the icon is tapped, not when the row is bound, so the listener
        // reports the entry at the holder's position at tap time.
        binding.ivAddedToFavourites.setOnClickListener {
            onItemClickListener.onItemClick(data[position])
        }

    }

}
