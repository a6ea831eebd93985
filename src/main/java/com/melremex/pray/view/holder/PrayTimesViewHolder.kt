/*
 * Binds one PrayerTime row: a title from a string resource, an icon picked by prayer code, the
 * time text, and a speaker icon that shows whether the reminder is on. The name, the icon tint and
 * the time share one colour, which is sandy only when isTimeToPray is exactly true and white when
 * it is false or null. Tapping the speaker passes the bound PrayerTime to the adapter listener.
 * The row does not change its own icon on tap, so the new reminder state only appears after the
 * item is bound again. unbind clears the disposable container.
 */
package com.melremex.pray.view.holder

import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import com.melremex.pray.R
import com.melremex.pray.adapter.PrayTimesAdapterListener
import com.melremex.pray.databinding.ItemPrayTimeBinding
import com.melremex.pray.model.entity.PrayerTime
import com.melremex.vxstream.common.model.entity.PrayCodeType
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Locale

class PrayTimesViewHolder(
    val viewBinding: ItemPrayTimeBinding,
    val listener: PrayTimesAdapterListener
) : BasePrayTimesViewHolder(viewBinding.root) {

    private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()) }

    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: PrayerTime) {

        // title holds a string resource id. When it is null the text is set to null, which leaves
        // the name view empty.
        viewBinding.tvName.text =
            value.title?.let { viewBinding.tvName.context.getString(it) }

        viewBinding.tvName.setTextColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    viewBinding.tvName.resources,
                    if (value.isTimeToPray == true) R.color.sandy else R.color.white,
                    viewBinding.ivIcon.context.theme
                )
            )
        )

        // The image is replaced only when the code maps to a drawable. For a null or unknown code,
        // a recycled view keeps the icon from its previous bind, but the tint below is still
        // applied because also returns the view.
        viewBinding.ivIcon.also {
            value.code?.let { code -> getIcon(code) }?.let { code ->
                it.setImageResource(code)
            }
        }
            .imageTintList =
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    viewBinding.tvName.resources,
                    if (value.isTimeToPray == true) R.color.sandy else R.color.white,
                    viewBinding.ivIcon.context.theme
                )
            )

        viewBinding.tvTime.text = value.value
        viewBinding.tvTime.setTextColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    viewBinding.tvName.resources,
                    if (value.isTimeToPray == true) R.color.sandy else R.color.white,
                    viewBinding.ivIcon.context.theme
                )
            )
        )

        // The speaker drawable is chosen on every bind, so it always follows the current
        // isReminderOn value.
        viewBinding.ivSpeaker.setImageResource(
            if (value.isReminderOn) R.drawable.ic_pray_sound_online else R.drawable.ic_pray_sound_offline
        )

        // Setting the listener again replaces the one from the previous bind, so a tap reports the
        // PrayerTime bound most recently.
        viewBinding.ivSpeaker.setOnClickListener {
            listener.onItemClick(value)
        }
    }

    private fun handleParentSwitchUpdate(value: PrayerTime) {
        if (value.code == PrayCodeType.FAJR.code && !value.isReminderOn) {
            viewBinding.ivSpeaker.setImageResource(R.drawable.ic_speaker_high)
            viewBinding.ivSpeaker.imageTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    viewBinding.tvName.resources,
                    R.color.white,
                    viewBinding.ivIcon.context.theme
                )
            )
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * The match is exact and case-sensitive on lowercase codes. For example, "isha" gives
     * ic_pray_isha, while "Isha" or "midnight" gives null, and the caller then skips
     * setImageResource.
     */
    private fun getIcon(code: String): Int? {
        return when (code) {
            "fajr" -> R.drawable.ic_fajr_asset
            "sunrise" -> R.drawable.ic_sunrise_assets
            "dhuhr" -> R.drawable.ic_pray_dhuhr
            "asr" -> R.drawable.ic_asr_asset
            "maghrib" -> R.drawable.ic_magrib_asset
            "isha" -> R.drawable.ic_pray_isha
            else -> null
        }
    }
}
