/*
 * Shows one time filter row and sends a SelectTimeFilterEvent on the bus each time the row is
 * tapped. bind picks the text from the minute value, sets the selection state and color, and
 * subscribes to clicks. unbind clears those subscriptions.
 */
package com.melremex.vxstream.mobile.view.holder.timeFilter

import androidx.core.content.ContextCompat
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewViewAllFilterBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectTimeFilterEvent
import com.melremex.vxstream.mobile.model.viewEntity.TimeFilterViewEntity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleTimeFilterViewHolder(val viewBinding: ViewViewAllFilterBinding) : BaseTimeFilterViewHolder(viewBinding.root) {

    private val disposeBag by lazy {
        CompositeDisposable()
    }
    private val colorSandy: Int by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.sandy) }
    private val colorWhite: Int by lazy { ContextCompat.getColor(viewBinding.root.context, R.color.white) }

    /**
     * Template with a "{beforeTime}" placeholder. It is loaded once and filled for each bind.
     */
    private val translatedLabel: String by lazy { viewBinding.root.context.resources.getString(R.string.str_time_filter_before_min) }
    private val defaultValue: String by lazy { viewBinding.root.context.resources.getString(R.string.str_off) }

    override fun bind(value: TimeFilterViewEntity) {
        viewBinding.cbFilter.isSelected = value.selected
        // Here label is a number, not a resource id. A value of 0 shows the "off" string; a value
        // of 10 replaces "{beforeTime}" with "10".
        val text = if (value.label == 0) defaultValue else
            translatedLabel.replace("{beforeTime}", "${value.label}")
        viewBinding.tvFilterName.text = text
        viewBinding.tvFilterName.setTextColor(
             if( value.selected ) colorSandy else  colorWhite
        )
        disposeBag += bindSelectFilterEvent(value).subscribe(BusManager::send)
    }

    /**
     * clear keeps the bag usable, so later binds can add new subscriptions to it.
     */
    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * The event carries the entity from this bind, so a rebound row reports its new item.
     */
    private fun bindSelectFilterEvent(value: TimeFilterViewEntity): Observable<SelectTimeFilterEvent> {
        return itemView.clicks()
            .map { SelectTimeFilterEvent(value) }
    }
}
