/*
 * Shows one filter option and reports taps on it. bind styles the label and check icon from the
 * selected flag. It then subscribes to item clicks and turns each click into a
 * SelectViewAllFilterEvent sent through BusManager. unbind clears that subscription, so it must
 * run before the holder is bound again, or old subscriptions stay in disposeBag alongside the new
 * one.
 */
package com.melremex.vxstream.mobile.view.holder.viewAllFilter

import android.view.View
import androidx.core.content.ContextCompat
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewViewAllFilterBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectViewAllFilterEvent
import com.melremex.vxstream.mobile.model.viewEntity.ViewAllFilterViewEntity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleViewAllFilterViewHolder(val viewBinding: ViewViewAllFilterBinding) : BaseViewAllFilterViewHolder(viewBinding.root) {

    /**
     * clear() disposes the current subscriptions but, unlike dispose(), leaves the bag usable for
     * the next bind.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * Colors are resolved once per holder from the view's context and then cached.
     */
    private val colorSandy by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.sandy) }

    private val colorWhite by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.white) }

    override fun bind(value: ViewAllFilterViewEntity) {
        viewBinding.run {
            cbFilter.isSelected = value.selected
            tvFilterName.text = value.label
            tvFilterName.setTextColor(if (value.selected) colorSandy else colorWhite)
            // Only the selected filter shows the check icon, tinted sandy.
            if (value.selected) {
                cbFilter.setColorFilter(colorSandy)
                cbFilter.visibility = View.VISIBLE
            } else cbFilter.visibility = View.GONE
        }

        disposeBag += bindSelectFilterEvent(value).subscribe(BusManager.Companion::send)
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * The event carries the entity passed at this bind, so a recycled holder reports its current
     * row once it is rebound.
     */
    private fun bindSelectFilterEvent(value: ViewAllFilterViewEntity): Observable<SelectViewAllFilterEvent> = itemView.clicks().map {
        SelectViewAllFilterEvent(value)
    }
}
