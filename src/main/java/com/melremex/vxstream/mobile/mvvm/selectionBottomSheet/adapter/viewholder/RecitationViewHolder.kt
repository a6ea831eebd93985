/*
 * Binds one recitation row with its name, selected styling, check mark and an image loaded through
 * Glide. Taps are passed to SelectionAdapterClickListener with the item that was bound.
 */
package com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.QuranRecitationViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ItemRecitationBinding
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.adapter.SelectionAdapterClickListener

class RecitationViewHolder(
    private val binding: ItemRecitationBinding,
    private val selectionAdapterClickListener: SelectionAdapterClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built on first access from the row's context and then reused by every later bind of this
     * holder.
     */
    private val glide: GlideRequests by lazy {
        GlideApp.with(binding.root.context)
    }

    fun toBind(data: QuranRecitationViewEntity) {
        binding.container.isSelected = data.isSelected
        binding.tvText.isSelected = data.isSelected
        binding.tvText.text = data.name
        binding.imgCheck.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        if (data.isSelected) {
            binding.tvText.setTextAppearance(R.style.Text_MD_Medium)
        } else {
            binding.tvText.setTextAppearance(R.style.Text_MD_Regular)
        }
        // Each bind starts a new load into the same ImageView, and Glide's into() drops the
        // earlier request for that view, so a recycled row does not keep the previous image load.
        glide.load(data.imageUrl)
            .applyCrop()
            .into(binding.imgRecitation)

        // Reassigned on every bind so the callback always carries the current data.
        itemView.setOnClickListener {
            selectionAdapterClickListener.recitationOnClick(data)
        }
    }
}
