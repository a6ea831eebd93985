/*
 * Draws a juz header card with the entity's title, a white background whose top two corners are
 * rounded and whose bottom edge stays square, and a row click that reports the juz id. The shape
 * is rebuilt and reapplied on each bind.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melremex.pray.model.viewEntity.JuzHeaderViewEntity
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.mobile.databinding.ItemJuzHeaderContainerBinding

class JuzHeaderContainerViewHolder(
    private val binding: ItemJuzHeaderContainerBinding,
    val clickListener: (Int?, Int?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    fun toBind(juzHeaderViewEntity: JuzHeaderViewEntity) {
        binding.tvTitle.text = juzHeaderViewEntity.title
        val radiusDrawable = ShapeAppearanceModel()
            .toBuilder()
            .apply {
                // 15 dp is turned into pixels by dpToPx before it reaches the shape model, which
                // takes its corner sizes in pixels.
                val cornerRadius = 15.dpToPx().toFloat()
                setTopLeftCorner(CornerFamily.ROUNDED) { cornerRadius }
                setTopRightCorner(CornerFamily.ROUNDED) { cornerRadius }
            }
            .build()

        // A new drawable replaces the card background on each bind, so a recycled holder does not
        // keep a shape left over from an earlier bind.
        MaterialShapeDrawable(radiusDrawable).apply {
            fillColor = ColorStateList.valueOf(
                ContextCompat.getColor(binding.cardView.context, android.R.color.white)

            )
        }.also { binding.cardView.background = it }

        binding.cardView.invalidate()

        binding.root.setOnClickListener {
            // The id is narrowed with toInt(). This holder passes null as the second argument on
            // every click.
            clickListener.invoke(juzHeaderViewEntity.id.toInt(), null)
        }
    }

}
