/*
 * Shows the transliteration setting row: its label text, a switch that mirrors isSelected, and a
 * switch click that hands the entity to the shared InfoDialogAdapterListener.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.TransliterationViewEntity
import com.melremex.vxstream.mobile.databinding.ItemTransliterationBinding
import com.melremex.vxstream.mobile.mvvm.quran.adapter.InfoDialogAdapterListener

class TransliterationViewHolder(private val binding: ItemTransliterationBinding,private val clickListenerTransliteration: InfoDialogAdapterListener) :
    RecyclerView.ViewHolder(binding.root){
    fun toBind(transliterationViewEntity: TransliterationViewEntity){
        binding.apply {
            tvText.text=transliterationViewEntity.textResource
            switchTranslations.isChecked=transliterationViewEntity.isSelected
            switchTranslations.setOnClickListener {
                // The entity captured at bind time is passed, so its isSelected is the state
                // before the click, not the switch's new checked state.
                clickListenerTransliteration.transliterationOnClick(transliterationViewEntity)
            }
        }
    }
}
