/*
 * Draws one time-filter row from a TimeFilterViewEntity: selection toggles the check mark, text
 * colour and background, and the label is either the "off" text or a localized template. Row
 * clicks are mapped to a SelectTimeFilterEvent and sent through BusManager. Each bind adds its
 * subscription to the shared disposeBag until unbind clears it.
 */
package com.melremex.pray.view.holder

import android.view.View
import com.melremex.pray.R
import com.melremex.pray.databinding.ViewViewAllFilterBinding
import com.melremex.pray.model.event.SelectTimeFilterEvent
import com.melremex.pray.model.viewEntity.TimeFilterViewEntity
import com.melremex.pray.util.clicks
import com.melremex.vxstream.common.usecase.toLocalized
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign
import androidx.core.content.ContextCompat

class SimpleTimeFilterViewHolder(
    val viewBinding: ViewViewAllFilterBinding
) : BaseTimeFilterViewHolder(viewBinding.root) {

    /**
     * Created once per holder; unbind uses clear() rather than dispose(), so the bag stays usable
     * for the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * Colours are resolved from the root view's context on first use and then cached for the
     * holder's lifetime.
     */
    private val colorSandy by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.primary_base) }
    private val colorGray by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.gray_90) }

    private val primary_50 by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.primary_50) }
    private val colorWhite by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.white) }

    private val translatedLabel by lazy { toLocalized("str_time_filter_before_min") }
    private val defaultValue by lazy { toLocalized("str_off") }


    override fun bind(value: TimeFilterViewEntity) {
        viewBinding.apply {
            cbFilter.isSelected = value.selected
            cbFilter.visibility = if (value.selected) View.VISIBLE else View.GONE


            // A label of 0 shows the "off" text; for example, 15 replaces {beforeTime} in the
            // template with "15".
            tvFilterName.text = if (value.label == 0) {
                defaultValue
            } else {
                translatedLabel.replace("{beforeTime}", value.label.toString())
            }

            tvFilterName.setTextColor(
                if (value.selected) colorSandy else colorGray
            )
            root.setBackgroundColor(
                if (value.selected) primary_50 else colorWhite
            )

            // Without an unbind between binds, one click would send one event per bind.
            disposeBag += bindSelectFilterEvent(value).subscribe {
                BusManager.send(it)
            }
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindSelectFilterEvent(
        value: TimeFilterViewEntity
    ): Observable<SelectTimeFilterEvent> {
        // The event carries the entity from this bind, so a reused row reports the value it
        // currently shows.
        return itemView.clicks().map {
            SelectTimeFilterEvent(value)
        }
    }
}
