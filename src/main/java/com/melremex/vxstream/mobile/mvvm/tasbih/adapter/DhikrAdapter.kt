/*
 * Shows dhikr rows through a ListAdapter, so new lists arrive through submitList and are diffed in
 * the background by DIFF. Every created holder gets the same click listener.
 */
package com.melremex.vxstream.mobile.mvvm.tasbih.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melremex.vxstream.common.model.viewEntity.DhikrViewEntity
import com.melremex.vxstream.mobile.databinding.ItemDhikrBinding
import com.melremex.vxstream.mobile.mvvm.tasbih.adapter.viewholder.DhikrViewHolder

/**
 * The dhikr list of the tasbih sheet; rows swipe open to edit or delete.
 */
class DhikrAdapter(
    private val clickListener: DhikrClickListener
) : ListAdapter<DhikrViewEntity, DhikrViewHolder>(DIFF) {

    /**
     * The list on screen, read by the swipe actions by position.
     */
    val dhkirList: List<DhikrViewEntity>
        get() = currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DhikrViewHolder(
        ItemDhikrBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener
    )

    override fun onBindViewHolder(holder: DhikrViewHolder, position: Int) {
        holder.toBind(getItem(position))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DhikrViewEntity>() {
            // Rows are matched by id. A match whose contents differ is rebound in place instead of
            // being removed and reinserted.
            override fun areItemsTheSame(oldItem: DhikrViewEntity, newItem: DhikrViewEntity) =
                oldItem.id == newItem.id

            // The entity's equals decides whether a matched row needs rebinding.
            override fun areContentsTheSame(oldItem: DhikrViewEntity, newItem: DhikrViewEntity) =
                oldItem == newItem
        }
    }
}
