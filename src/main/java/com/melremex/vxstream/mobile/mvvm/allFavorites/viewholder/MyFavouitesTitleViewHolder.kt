/*
 * Holder for a title row: bind only writes the given text into tvTitle, with no click handling or
 * list state.
 */
package com.melremex.vxstream.mobile.mvvm.allFavorites.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.melremex.vxstream.mobile.databinding.ItemMyFavouritesTitleBinding

class MyFavouitesTitleViewHolder(
    val binding: ItemMyFavouritesTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.tvTitle.text = title
    }
}
