/*
 * Binds a translation-settings row. It shows the translation text and uses isSelected both to
 * check the switch and to show or hide the language container. Clicks on the switch and on the
 * container go to the shared InfoDialogAdapterListener.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.LanguageItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemLanguageTypeBinding
import com.melremex.vxstream.mobile.mvvm.quran.adapter.InfoDialogAdapterListener

class LanguageTypeViewHolder(val binding: ItemLanguageTypeBinding,private val infoDialogAdapterListener: InfoDialogAdapterListener) :
    RecyclerView.ViewHolder(
        binding.root,
    ) {
    fun bind(languageItemViewEntity: LanguageItemViewEntity){
        binding.apply {
            translationTv.text = languageItemViewEntity.languageTextResource
            // When the entity is not selected, the container is hidden, so its click listener
            // below cannot fire until a later bind shows it.
            languageContainer.isVisible = languageItemViewEntity.isSelected
            switchTranslation.isChecked = languageItemViewEntity.isSelected
            switchTranslation.setOnClickListener {
                // This passes the isSelected value captured at bind time, which is the state
                // before the click, not the switch's new checked state.
                infoDialogAdapterListener.translationOnClick(languageItemViewEntity.isSelected)
            }
            languageTv.text = languageItemViewEntity.languageText

            languageContainer.setOnClickListener {
                infoDialogAdapterListener.languageOnClick(languageItemViewEntity)
            }
        }

    }
}
