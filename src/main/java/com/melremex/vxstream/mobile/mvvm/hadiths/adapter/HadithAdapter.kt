/*
 * Shows hadiths from a private list. updateList replaces that list wholesale and redraws every
 * row, and every holder gets the same click lambda.
 */
package com.melremex.vxstream.mobile.mvvm.hadiths.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.model.entity.HadithItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemHadithBinding
import com.melremex.vxstream.mobile.mvvm.hadiths.adapter.viewholder.HadithItemViewHolder

/**
 * The hadith list; a tap reports the hadith.
 */
class HadithAdapter(
    private val clickListener: (HadithItemViewEntity) -> Unit
) : RecyclerView.Adapter<HadithItemViewHolder>() {

    /**
     * updateList copies the elements in, so later changes to the caller's list do not reach the
     * adapter until updateList is called again.
     */
    private val items = mutableListOf<HadithItemViewEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<HadithItemViewEntity>) {
        items.clear()
        items.addAll(list)
        // Nothing is diffed, so every row is rebound and no item animations run.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HadithItemViewHolder(
        ItemHadithBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener
    )

    override fun onBindViewHolder(holder: HadithItemViewHolder, position: Int) {
        holder.toBind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
