/*
 * Binds one hadith row with its index as text, its name and the divider's visibility. A click
 * anywhere on the row passes the bound entity to the supplied callback. The handler is set again
 * on each bind, so a recycled row reports its current item.
 */
package com.melremex.vxstream.mobile.mvvm.hadiths.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.model.entity.HadithItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemHadithBinding

class HadithItemViewHolder(
    val binding: ItemHadithBinding,
    val clickListener: (HadithItemViewEntity) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    fun toBind(item: HadithItemViewEntity) {
        binding.tvIndex.text = item.index.toString()
        binding.tvName.text = item.name
        binding.viewDivider.isVisible = item.dividerVisibility

        binding.root.setOnClickListener {
            clickListener.invoke(item)
        }
    }
}
