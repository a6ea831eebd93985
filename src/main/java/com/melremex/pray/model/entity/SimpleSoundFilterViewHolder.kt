/*
 * Shows one sound filter row in a list and sends a selection event over the bus when the row is
 * tapped. bind sets the check mark, label, text color and background from the entity's selected
 * flag, then subscribes to the row's clicks. unbind clears those subscriptions, so it must run
 * before the holder is bound again. Otherwise subscriptions from earlier binds stay in the bag.
 */
package com.melremex.pray.model.entity

import android.view.View
import androidx.core.content.ContextCompat
import com.melremex.pray.R
import com.melremex.pray.databinding.ViewViewAllFilterBinding
import com.melremex.pray.model.event.SelectSoundFilterEvent
import com.melremex.pray.util.clicks
import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleSoundFilterViewHolder(val viewBinding: ViewViewAllFilterBinding) :
    BaseSoundFilterViewHolder(viewBinding.root) {
    private val disposeBag by lazy { CompositeDisposable() }
    /**
     * Each color is read from the root view's context once per holder, on first use.
     */
    private val colorSandy by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.primary_base) }
    private val colorGray by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.gray_90) }
    private val primary_50 by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.primary_50) }
    private val colorWhite by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.white) }

    override fun bind(value: SoundFilterViewEntity) {
        viewBinding.cbFilter.isSelected = value.selected
        viewBinding.cbFilter.visibility = if (value.selected) View.VISIBLE else View.GONE
        // Both placeholders get the same index. For example, a localized label "Sound
        // {indexSound}" with index 3 becomes "Sound 3".
        viewBinding.tvFilterName.text = value.label.toLocalized()
            .replace("{indexSound}", value.index.toString())
            .replace("{indexAdhan}", value.index.toString())
        viewBinding.tvFilterName.setTextColor(if (value.selected) colorSandy else colorGray)
        viewBinding.root.setBackgroundColor(if (value.selected) primary_50 else colorWhite)
        // Each bind adds a subscription that passes every tap, carrying the entity from that bind,
        // to BusManager.send.
        disposeBag += bindSelectFilterEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectFilterEvent(value: SoundFilterViewEntity): Observable<SelectSoundFilterEvent> {
        return itemView.clicks().map { SelectSoundFilterEvent(value) }
    }
}
