/*
 * Shows one pray method row and turns taps on it into selection events. bind sets the checkbox
 * selection and the title, and colors the title sandy when the method is selected or white when it
 * is not. It then subscribes the row's click stream to BusManager.send, with each tap mapped to a
 * SelectPrayMethodEvent that carries the bound entity. unbind drops those subscriptions.
 */
package com.melremex.vxstream.mobile.view.holder.pray

import androidx.core.content.ContextCompat
import com.melremex.vxstream.common.model.entity.PrayMethodEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewPrayMethodItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectPrayMethodEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimplePrayMethodViewHolder(val viewBinding: ViewPrayMethodItemBinding) :
    BasePrayMethodViewHolder(viewBinding.root) {

    private val disposeBag by lazy {
        CompositeDisposable()
    }

    override fun bind(value: PrayMethodEntity) {
        viewBinding.cbMethod.isSelected = value.isSelected
        viewBinding.tvMethodName.text = value.title
        viewBinding.tvMethodName.setTextColor(
            ContextCompat.getColor(
                viewBinding.tvMethodName.context,
                if (value.isSelected) R.color.sandy else R.color.white
            )
        )
        // The subscription stays in disposeBag until unbind clears it.
        disposeBag += bindSelectPrayMethodEvenet(value).subscribe(BusManager::send)
    }

    override fun unbind() {
        // clear, unlike dispose, leaves the bag usable, so the next bind can still add to it.
        disposeBag.clear()
    }

    private fun bindSelectPrayMethodEvenet(value: PrayMethodEntity): Observable<SelectPrayMethodEvent> {
        return itemView.clicks()
            .map { SelectPrayMethodEvent(value) }
    }
}
