/*
 * Binds one verse row of a RecyclerView. It fills the Arabic, transliteration, meaning and
 * location texts, shows or hides the optional rows, and rounds the card's corners only at the ends
 * of a group. Clicks on play, share and bookmark go to nullable callbacks passed to the
 * constructor, so a null callback makes that click do nothing. A bookmark click flips the entity's
 * own flag and asks the adapter to rebind the row.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melremex.pray.model.viewEntity.VerseItemViewEntity
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.common.model.RecyclerViewPositionType
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemVerseBinding

class VerseItemViewHolder(
    private val binding: ItemVerseBinding,
    private val playClickLister: ((Int) -> Unit)?,
    private val shareClickLister: ((String) -> Unit)?,
    private val bookmarkClickListener: ((VerseItemViewEntity) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets every view on each call because holders are recycled, and replaces the listeners each
     * time so they capture the current item.
     */
    fun toBind(data: VerseItemViewEntity) {
        with(binding) {
            tvTransliteration.isVisible = data.transliterationVisibility
            tvMeaning.isVisible = data.translationVisibility
            tvArabic.text = data.arabicText
            // Flag 0 renders any markup in the transliteration as styled text instead of literal
            // tags.
            tvTransliteration.text = HtmlCompat.fromHtml(data.transliterationText, 0)
            tvMeaning.text = data.meaningText
            tvPathOnQuran.text = data.pathOnQuran
            // The divider separates a row from the next one, so it is hidden when no row follows.
            viewDivider.isVisible =
                when (data.recyclerViewPositionType) {
                    RecyclerViewPositionType.LAST, RecyclerViewPositionType.ONLY_ONE_ITEM -> false
                    else -> true
                }

            clRoot.isSelected = data.isSlected

            clRoot.background =
                ContextCompat.getDrawable(
                    root.context,
                    if (data.isSlected)
                        R.drawable.bg_superapp_selected
                    else R.drawable.bg_superapp_unselected
                )

            // The builder starts with square corners, and only the corners set below are rounded.
            // A middle row falls to the else branch and keeps all four square, while a lone row
            // rounds all four.
            val shapeAppearance = ShapeAppearanceModel().toBuilder()
            val radius = 15.dpToPx().toFloat()

            btBookmark.isSelected = data.isBookmarked
            when (data.recyclerViewPositionType) {
                RecyclerViewPositionType.FIRST -> {
                    shapeAppearance.setTopLeftCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearance.setTopRightCorner(CornerFamily.ROUNDED) { radius }
                }

                RecyclerViewPositionType.LAST -> {
                    shapeAppearance.setBottomLeftCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearance.setBottomRightCorner(CornerFamily.ROUNDED) { radius }
                }

                RecyclerViewPositionType.ONLY_ONE_ITEM -> {
                    shapeAppearance.setTopLeftCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearance.setTopRightCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearance.setBottomLeftCorner(CornerFamily.ROUNDED) { radius }
                    shapeAppearance.setBottomRightCorner(CornerFamily.ROUNDED) { radius }
                }

                else -> {}
            }

            // A new white drawable is built on every bind, so a recycled holder never keeps the
            // corners of its previous position.
            MaterialShapeDrawable(shapeAppearance.build()).apply {
                fillColor =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(cardView.context, android.R.color.white)
                    )
            }
                .also {
                    cardView.background = it
                    cardView.invalidate()
                }

            ivPlay.setOnClickListener {
                playClickLister?.invoke(data.id.toInt())
            }

            ivShare.setOnClickListener {
                // Builds three newline-terminated lines: Arabic, the transliteration with markup
                // converted to plain text, then the meaning.
                val shareText = StringBuilder().apply {
                    append(data.arabicText + "\n")
                    append("${HtmlCompat.fromHtml(data.transliterationText, 0)}" + "\n")
                    append(data.meaningText + "\n")
                }.toString()
                shareClickLister?.invoke(shareText)
            }

            btBookmark.setOnClickListener {
                // The callback receives the entity before its flag is flipped, so it sees the old
                // bookmark state.
                bookmarkClickListener?.invoke(data)
                data.isBookmarked = data.isBookmarked.not()
                // Rebinding runs toBind again, which updates the button's selected state from the
                // flipped flag.
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            }
        }
    }
}
