/*
 * Shows the dua categories with a ListAdapter. Every row gets a DuaGenreItemViewHolder holding the
 * adapter's one click listener and is bound to the item at its position. DIFF treats rows with the
 * same id as the same row and rebinds them when equals reports a change.
 */
package com.melremex.vxstream.mobile.mvvm.duas.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melremex.pray.model.viewEntity.DuasGenreItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemGenreDuasBinding
import com.melremex.vxstream.mobile.mvvm.duas.adapter.viewholder.DuaGenreItemViewHolder
import com.melremex.vxstream.mobile.mvvm.listener.DuaOnItemClickListener

/**
 * The dua categories; a tap reports the category id.
 */
class DuaChapterAdapter(
    private val clickListener: DuaOnItemClickListener
) : ListAdapter<DuasGenreItemViewEntity, DuaGenreItemViewHolder>(DIFF) {

    /**
     * Every holder shares the one listener passed to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DuaGenreItemViewHolder(
        ItemGenreDuasBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener
    )

    override fun onBindViewHolder(holder: DuaGenreItemViewHolder, position: Int) {
        holder.toBind(getItem(position))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DuasGenreItemViewEntity>() {
            // Only rows judged the same here are then compared with areContentsTheSame.
            override fun areItemsTheSame(oldItem: DuasGenreItemViewEntity, newItem: DuasGenreItemViewEntity) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DuasGenreItemViewEntity, newItem: DuasGenreItemViewEntity) =
                oldItem == newItem
        }
    }
}
