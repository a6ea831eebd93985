/*
 * Binds one row of the names list from a NamesItemViewEntity and passes row taps, with the view's
 * context and the bound item, to a callback supplied by the caller. The caller passes the
 * selection state on each bind, so the card's selected flag and background always follow whatever
 * the adapter decides.
 */
package com.melremex.vxstream.mobile.mvvm.names.adapter.viewholder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.model.viewEntity.NamesItemViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemNamesBinding

class NamesItemViewHolder(
    val binding: ItemNamesBinding,
    private val clickListener: (Context, NamesItemViewEntity) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every view and the click listener are set again on each bind, because a recycled holder
     * would otherwise keep the previous row's text, divider, selection and item.
     */
    fun toBind(item: NamesItemViewEntity, isSelected: Boolean) {
        binding.apply {
            tvIndex.text = item.index.toString()
            tvName.text = item.name
            tvDescription.text = item.description
            tvArabicName.text = item.arabicText
            viewDivider.isVisible = item.dividerVisibility
            // The selected flag and the background drawable are both driven by the same isSelected
            // value, so they cannot disagree.
            flNamesCardView.setSelected(isSelected)
            flNamesCardView.setBackground(
                ContextCompat.getDrawable(
                    itemView.context,
                    if (isSelected) R.drawable.bg_superapp_selected else R.drawable.bg_superapp_unselected
                )
            )
        }
        // The lambda captures this bind's item, so the callback reports the item currently shown.
        binding.root.setOnClickListener {
            clickListener.invoke(it.context, item)
        }
    }
}
