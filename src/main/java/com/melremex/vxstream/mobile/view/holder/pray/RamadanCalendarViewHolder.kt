/*
 * Binds one Ramadan calendar cell into a single text view, deriving its font, background, text
 * colour and vertical padding from the entity's flags.
 */
package com.melremex.vxstream.mobile.view.holder.pray

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melremex.vxstream.common.model.viewEntity.RamadanCalendarItemViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemRamadanCalendarBinding
import io.reactivex.disposables.CompositeDisposable

class RamadanCalendarViewHolder constructor(
    val viewBinding: ItemRamadanCalendarBinding
) : BaseRamadanCalendarViewHolder(viewBinding.root) {

    private val disposeBag: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun bind(value: RamadanCalendarItemViewEntity) {
        // isTitle picks bold or regular Roboto, independently of isTopTitle, which drives the
        // background and padding below.
        viewBinding.tvName.typeface =
            if(value.isTitle) ResourcesCompat.getFont(viewBinding.tvName.context, R.font.roboto_bold)
            else ResourcesCompat.getFont(viewBinding.tvName.context, R.font.roboto_regular)

        // Every bind sets the background, so a recycled cell that was a top title loses its tint
        // when reused for an ordinary one.
        viewBinding.tvName.setBackgroundColor(
            ResourcesCompat.getColor(
                viewBinding.tvName.resources,
                if (value.isTopTitle) R.color.pray_calendar_title_bg_color else android.R.color.transparent,
                viewBinding.tvName.context.theme
            )
        )

        viewBinding.tvName.text = value.value
        // Selection affects only the colour: sandy when isSelected, otherwise white.
        viewBinding.tvName.setTextColor(
            ContextCompat.getColor(
                viewBinding.tvName.context,
                if  (value.isSelected) R.color.sandy else R.color.white
            )
        )

        // Top-title cells use R.dimen.dp10 above and below, and others use R.dimen.dp16.
        // Horizontal padding is always reset to zero.
        val padding = viewBinding.tvName.resources.getDimensionPixelSize(
            if (value.isTopTitle) R.dimen.dp10 else R.dimen.dp16
        )
        viewBinding.tvName.setPadding(0, padding, 0, padding)
    }

    override fun unbind() {
        disposeBag.clear()
    }

}
