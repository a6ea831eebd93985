/*
 * Binds one language row: the container and text take the entity's selected flag, the text style
 * switches between medium and regular, and the check mark shows only when selected.
 */
package com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemLanguageBinding
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.adapter.SelectionAdapterClickListener

class LanguageSelectionViewHolder(
    private val binding: ItemLanguageBinding,
    private val selectionAdapterClickListener: SelectionAdapterClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun toBind(languageViewEntity: LanguageViewEntity) {
        binding.container.isSelected = languageViewEntity.isSelected
        binding.tvText.isSelected = languageViewEntity.isSelected
        if (languageViewEntity.isSelected) {
            binding.tvText.setTextAppearance(R.style.Text_MD_Medium)
        } else {
            binding.tvText.setTextAppearance(R.style.Text_MD_Regular)
        }
        // A new drawable instance is fetched on every bind and assigned after the container's
        // isSelected flag has been set.
        binding.container.background = ContextCompat.getDrawable(
            binding.container.context,
            R.drawable.bg_radius_15_selector_selection
        )
        binding.tvText.text = languageViewEntity.englishName
        binding.imgCheck.visibility = if (languageViewEntity.isSelected) View.VISIBLE else View.GONE

        // The listener is replaced on each bind, so a recycled holder reports the entity it most
        // recently showed, not an earlier one.
        itemView.setOnClickListener {
            selectionAdapterClickListener.languageOnClick(languageViewEntity)
        }
    }
}
