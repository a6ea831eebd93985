/*
 * Binds one dua genre card. toBind sets the name, a localized chapter-count label and a click
 * handler that reports the id as a string. It then loads the card image with Glide, with applyCrop
 * applied.
 */
package com.melremex.vxstream.mobile.mvvm.duas.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.melremex.pray.model.viewEntity.DuasGenreItemViewEntity
import com.melremex.vxstream.common.usecase.toLocalizedFormatted
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.databinding.ItemGenreDuasBinding
import com.melremex.vxstream.mobile.mvvm.listener.DuaOnItemClickListener

class DuaGenreItemViewHolder(
    val binding: ItemGenreDuasBinding,
    private val clickListener : DuaOnItemClickListener
    ) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The Glide request manager is created on the first bind from the root view's context and
     * reused for every later bind of this holder.
     */
    private val glide by lazy { GlideApp.with(binding.root.context) }

    fun toBind(item: DuasGenreItemViewEntity) {
        binding.tvName.text = item.name
        binding.tvChapter.text = "pray_dua_chapters".toLocalizedFormatted(item.chapter)
        binding.root.setOnClickListener {
            clickListener.onItemClick(item.id.toString())
        }
        // Loading into the same view replaces any earlier request for it, so a recycled card does
        // not get the previous item's image.
        glide.load(item.imageUrl).applyCrop().into(binding.ivDuas)
    }
}
