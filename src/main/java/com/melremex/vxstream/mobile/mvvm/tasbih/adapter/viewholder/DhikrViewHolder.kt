/*
 * Binds one dhikr entry into a swipeable list row and sends taps to a DhikrClickListener. The base
 * class gets the row's action and overlay layouts through two overridden properties. toBind fills
 * the text views and hides any text that is absent. It marks selection by swapping the overlay's
 * background drawable and sets the click handler.
 */
package com.melremex.vxstream.mobile.mvvm.tasbih.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.melremex.vxstream.common.model.viewEntity.DhikrViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemDhikrBinding
import com.melremex.vxstream.mobile.mvvm.tasbih.adapter.DhikrClickListener
import com.melremex.vxstream.mobile.view.holder.common.BaseSwipableViewHolder

class DhikrViewHolder(
    private val binding: ItemDhikrBinding,
    private val clickListener: DhikrClickListener
) : BaseSwipableViewHolder(binding.root) {

    override val viewContentActionLayout: View
        get() = binding.viewContentActionLayout

    override val viewContentOverlayLayout: View
        get() = binding.viewContentOverlayLayout

    fun toBind(value: DhikrViewEntity) {

        // A null Arabic text or null meaning collapses that view with GONE, so it takes no space
        // in the row.
        binding.tvArabic.visibility =
            if (value.originalText != null) View.VISIBLE else View.GONE


        binding.tvDhikrMeaning.visibility =
            if (value.meaningText != null) View.VISIBLE else View.GONE
        binding.tvArabic.text = value.originalText
        binding.tvDhikrMeaning.text = value.meaningText
        binding.tvDhikrText.text = value.text
        // Built as the localized label, a space and the count, so a count of 33 shows as the label
        // followed by " 33".
        binding.tvDhikrTotalCount.text =
            "pray_tasbih_total".toLocalized() + " " + value.totalCount

        if (value.isSelected) {
            binding.viewContentOverlayLayout.background =
                ContextCompat.getDrawable(
                    binding.viewContentOverlayLayout.context,
                    R.drawable.bg_radius_15_border_1dp_secondy_50
                )
        } else {
            binding.viewContentOverlayLayout.background =
                ContextCompat.getDrawable(
                    binding.viewContentOverlayLayout.context,
                    R.drawable.bg_radius_15_border_1dp_neutral_100
                )
        }


        // The listener is set again on every bind, so a recycled row reports the entity from its
        // latest bind.
        itemView.setOnClickListener { clickListener.onItemClickListener(value) }

    }
}
