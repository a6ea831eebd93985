/*
 * Renders one entry in a language list. The selected entry gets a check icon, a tinted background
 * and primary-colored text. A tap passes the entity to the click lambda.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemLanguageBinding

class LanguageViewHolder(
    private val binding: ItemLanguageBinding,
    private val clickListener: (localizationViewEntity: LanguageViewEntity) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * The four colors are resolved once, when the holder is built, so each bind only chooses
     * between cached ints.
     */
    private val colorPrimary50 = ContextCompat.getColor(binding.root.context, R.color.primary_50)
    private val colorWhite = ContextCompat.getColor(binding.root.context, R.color.white)
    private val colorPrimaryBase = ContextCompat.getColor(binding.root.context, R.color.primary_base)
    private val colorGray90 = ContextCompat.getColor(binding.root.context, R.color.gray_90)


    fun toBind(languageViewEntity: LanguageViewEntity) {
        binding.apply {
            tvText.text = languageViewEntity.englishName
            // GONE rather than INVISIBLE, so an unselected row reserves no layout space for the
            // check icon.
            imgCheck.visibility = if (languageViewEntity.isSelected) View.VISIBLE else View.GONE
            // Both colors are set on every bind, in both branches, so a recycled holder that last
            // showed the selected entry is reset when it shows an unselected one.
            val backgroundColor =  if (languageViewEntity.isSelected)
                colorPrimary50
            else colorWhite

            val textColor =   if (languageViewEntity.isSelected)
                colorPrimaryBase
            else colorGray90

            container.setBackgroundColor(backgroundColor)
            tvText.setTextColor(textColor)
        }

        itemView.setOnClickListener {
            clickListener.invoke(languageViewEntity)
        }
    }
}
