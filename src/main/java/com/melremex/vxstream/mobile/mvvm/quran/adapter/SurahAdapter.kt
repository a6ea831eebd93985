/*
 * Lists surahs with a ListAdapter. Every SurahViewHolder gets the same click callback when it is
 * created, and onBindViewHolder gives it the item at the bound position. DIFF lets a new list
 * update only the rows that changed.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melremex.pray.model.viewEntity.SurahListViewEntity
import com.melremex.vxstream.mobile.databinding.ItemSurahBinding
import com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder.SurahViewHolder

/**
 * The surah list; a tap reports the surah.
 */
class SurahAdapter(
    private val clickListener: (SurahListViewEntity) -> Unit
) : ListAdapter<SurahListViewEntity, SurahViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SurahViewHolder(
        ItemSurahBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener
    )

    override fun onBindViewHolder(holder: SurahViewHolder, position: Int) {
        holder.toBind(getItem(position))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<SurahListViewEntity>() {
            // Identity is the id, so a surah whose other fields change keeps its row and is only
            // rebound.
            override fun areItemsTheSame(oldItem: SurahListViewEntity, newItem: SurahListViewEntity) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SurahListViewEntity, newItem: SurahListViewEntity) =
                oldItem == newItem
        }
    }
}
