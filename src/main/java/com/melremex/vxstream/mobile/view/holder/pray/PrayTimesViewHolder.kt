/*
 * Binds one PrayerTime row: its title, its time text and an icon chosen from its code. All three
 * are tinted sandy when isTimeToPray is true and white otherwise, including when isTimeToPray is
 * null.
 */
package com.melremex.vxstream.mobile.view.holder.pray

import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import com.melremex.vxstream.common.model.entity.PrayerTime
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ItemPrayTimeBinding
import io.reactivex.disposables.CompositeDisposable

class PrayTimesViewHolder constructor(
    val viewBinding: ItemPrayTimeBinding
) : BasePrayTimesViewHolder(viewBinding.root) {

    /**
     * Created lazily and touched only in unbind, so the first unbind creates an empty container
     * just to clear it.
     */
    private val disposeBag: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun bind(value: PrayerTime) {
        viewBinding.tvName.text = value.title
        // The == true comparison treats a null isTimeToPray as false, which gives white.
        viewBinding.tvName.setTextColor(ColorStateList.valueOf(
            ResourcesCompat.getColor(
                viewBinding.tvName.resources,
                if(value.isTimeToPray == true) R.color.sandy else R.color.white,
                viewBinding.ivIcon.context.theme
            )
        ))

        viewBinding.run {
            // A null or unmapped code leaves the icon's current image unchanged rather than
            // clearing it, while the tint below is still applied.
            value.code?.getIcon()?.let {
                ivIcon.setImageResource(it)
            }

            ivIcon.imageTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    viewBinding.tvName.resources,
                    if(value.isTimeToPray == true) R.color.sandy else R.color.white,
                    viewBinding.ivIcon.context.theme
                )
            )

            tvTime.text = value.value
            tvTime.setTextColor(
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        viewBinding.tvName.resources,
                        if(value.isTimeToPray == true) R.color.sandy else  R.color.white,
                        viewBinding.ivIcon.context.theme
                    )
                )
            )
        }
    }

    /**
     * Clears the holder's disposable container when the row is unbound.
     */
    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Matching is exact and case-sensitive: "fajr" maps to its drawable, while "Fajr" or any other
     * string yields null.
     */
    private fun String.getIcon(): Int? {
        return when(this) {
            "fajr" -> R.drawable.ic_pray_fajr
            "sunrise" -> R.drawable.ic_pray_sunrice
            "dhuhr" -> R.drawable.ic_pray_dhuhr
            "asr" -> R.drawable.ic_pray_asr
            "maghrib" -> R.drawable.ic_pray_maghrib
            "isha" -> R.drawable.ic_pray_isha
            else -> null
        }
    }
}
