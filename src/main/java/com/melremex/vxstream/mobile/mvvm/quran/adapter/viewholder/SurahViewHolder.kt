/*
 * Binds a surah list row and shapes its card by the row's place in the list, so a run of rows
 * reads as one card with rounded outer corners. The text fields come straight from
 * SurahListViewEntity, and the verse count gets a localized suffix. recyclerViewPositionType
 * decides both whether the divider shows and which corners are rounded. A tap sends the whole
 * entity to the click lambda.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melremex.pray.model.viewEntity.SurahListViewEntity
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.common.model.RecyclerViewPositionType
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.ItemSurahBinding

class SurahViewHolder(
    private val binding: ItemSurahBinding,
    private val clickLitener: (SurahListViewEntity) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun toBind(surahListViewEntity: SurahListViewEntity) {
        binding.apply {
            root.setOnClickListener { clickLitener.invoke(surahListViewEntity) }
            tvIndex.text = surahListViewEntity.index
            tvSubtitle.text = surahListViewEntity.subTitle
            tvTitle.text = surahListViewEntity.title
            tvOriginalText.text = surahListViewEntity.originalText
            // The count is followed by the text for the "pray_quran_verses" key. For example, a
            // verseCount of 7 shows as 7, a space and then that localized word.
            tvVerseCount.text =
                "${surahListViewEntity.verseCount} ${"pray_quran_verses".toLocalized()}"
            // The divider shows only when the entity asks for it and the row is not at the bottom
            // edge. A FIRST, MIDDLE or null-position row with dividerVisibility true shows it. A
            // LAST or ONLY_ONE_ITEM row hides it even when dividerVisibility is true.
            viewDivider.isVisible = surahListViewEntity.dividerVisibility
                    && surahListViewEntity.recyclerViewPositionType != RecyclerViewPositionType.LAST
                    && surahListViewEntity.recyclerViewPositionType != RecyclerViewPositionType.ONLY_ONE_ITEM

            // Round only the card corners that sit on the outer edge of the list
            val radiusDrawable = ShapeAppearanceModel()
                .toBuilder()
                .apply {
                    val cornerRadius = 15.dpToPx().toFloat()
                    when (surahListViewEntity.recyclerViewPositionType) {
                        RecyclerViewPositionType.FIRST -> {
                            setTopLeftCorner(CornerFamily.ROUNDED) { cornerRadius }
                            setTopRightCorner(CornerFamily.ROUNDED) { cornerRadius }
                        }

                        // Middle rows, and rows with no position type, keep all four corners
                        // square.
                        RecyclerViewPositionType.MIDDLE, null -> Unit

                        RecyclerViewPositionType.LAST -> {
                            setBottomLeftCorner(CornerFamily.ROUNDED) { cornerRadius }
                            setBottomRightCorner(CornerFamily.ROUNDED) { cornerRadius }
                        }

                        // A single-item list is both the first and the last row, so all four
                        // corners are rounded.
                        RecyclerViewPositionType.ONLY_ONE_ITEM -> {
                            setTopLeftCorner(CornerFamily.ROUNDED) { cornerRadius }
                            setTopRightCorner(CornerFamily.ROUNDED) { cornerRadius }
                            setBottomLeftCorner(CornerFamily.ROUNDED) { cornerRadius }
                            setBottomRightCorner(CornerFamily.ROUNDED) { cornerRadius }
                        }
                    }

                }
                .build()

            // A new white MaterialShapeDrawable replaces the card background on every bind, so a
            // recycled holder does not keep the corners of its previous position.
            MaterialShapeDrawable(radiusDrawable).apply {
                fillColor = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.cardView.context, android.R.color.white)

                )
            }.also { binding.cardView.background = it }

            binding.cardView.invalidate()
        }
    }

}
