/*
 * Binds one dua chapter row. toBind writes the entry's index and title into two text views and
 * sets a root click handler that passes the entry's id to the shared DuaOnItemClickListener.
 */
package com.melremex.vxstream.mobile.mvvm.duas.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.melremex.pray.model.viewEntity.ChaptersOfDuaItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemChaptersOfDuaBinding
import com.melremex.vxstream.mobile.mvvm.listener.DuaOnItemClickListener

class ChaptersOfDuaViewHolder(
    private val binding: ItemChaptersOfDuaBinding,
    private val clickListener : DuaOnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    fun toBind(data: ChaptersOfDuaItemViewEntity) {
        binding.tvChapterIndex.text = data.index
        binding.tvChapterName.text = data.title
        // Each bind replaces the listener, so a recycled row reports the id of its latest data.
        binding.root.setOnClickListener {
            clickListener.onItemClick(data.id)
        }
    }
}
