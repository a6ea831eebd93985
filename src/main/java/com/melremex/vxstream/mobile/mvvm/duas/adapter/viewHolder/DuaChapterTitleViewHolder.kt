/*
 * Shows a chapter heading row. toBind copies the entry's index and title into two text views and
 * attaches no click listener, so tapping the heading does nothing.
 */
package com.melremex.vxstream.mobile.mvvm.duas.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.melremex.pray.model.viewEntity.DuaChapterTitleItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemDuaChapterTitleBinding

class DuaChapterTitleViewHolder(private val binding: ItemDuaChapterTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun toBind(data: DuaChapterTitleItemViewEntity) {
        binding.tvChapterIndex.text = data.index
        binding.tvChapterName.text = data.title
    }
}
