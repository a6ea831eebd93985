/*
 * Styles one Ramadan calendar cell from flags on its view entity. isTitle chooses a bold or
 * regular font. isTopTitle chooses the sambucus background, smaller vertical padding and a
 * string-resource label. isSelected switches the text to sandy. Each property is set on every
 * bind, so a recycled cell never keeps styling from an earlier item. unbind clears the disposable
 * container.
 */
package com.melremex.pray.view.holder

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melremex.pray.R
import com.melremex.pray.databinding.ItemRamadanCalendarBinding
import com.melremex.pray.model.viewEntity.RamadanCalendarItemViewEntity
import io.reactivex.disposables.CompositeDisposable

class RamadanCalendarViewHolder(
    val viewBinding: ItemRamadanCalendarBinding
) : BaseRamadanCalendarViewHolder(viewBinding.root) {

    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: RamadanCalendarItemViewEntity) {

        // isTitle and isTopTitle are independent, so a top title without isTitle is still drawn in
        // the regular font.
        viewBinding.tvName.typeface =
            ResourcesCompat.getFont(
                viewBinding.tvName.context,
                if (value.isTitle) R.font.roboto_bold else R.font.roboto_regular
            )

        viewBinding.tvName.setBackgroundColor(
            ResourcesCompat.getColor(
                viewBinding.tvName.resources,
                if (value.isTopTitle) R.color.sambucus else android.R.color.transparent,
                viewBinding.tvName.context.theme
            )
        )

        // A title value of -1 means there is no resource. For example, if isTopTitle is true and
        // title is -1, the cell shows value. Non-top cells always show value.
        viewBinding.tvName.text =
            if (value.isTopTitle && value.title != -1) viewBinding.tvName.context.getString(value.title) else value.value

        viewBinding.tvName.setTextColor(
            ContextCompat.getColor(
                viewBinding.tvName.context,
                if (value.isSelected) R.color.sandy else R.color.white
            )
        )

        // Top titles use dp10 and other cells use dp16. The same amount is applied to top and
        // bottom, and the horizontal padding is set to zero.
        val spacingY = viewBinding.tvName.resources.getDimensionPixelSize(
            if (value.isTopTitle) R.dimen.dp10 else R.dimen.dp16
        )
        viewBinding.tvName.setPadding(0, spacingY, 0, spacingY)
    }

    override fun unbind() {
        disposeBag.clear()
    }
}
