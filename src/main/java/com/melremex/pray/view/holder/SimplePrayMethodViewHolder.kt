/*
 * Renders one PrayMethodEntity as a row in a plain list and turns taps on that row into
 * SelectPrayMethodEvent values sent through BusManager. bind sets the check view, the title, the
 * text colour and a flat background colour from the entity's selection state, then subscribes to
 * the row's clicks. unbind clears every subscription gathered since the last clear. Subscriptions
 * from repeated binds pile up in the one lazily created CompositeDisposable until unbind runs.
 */
package com.melremex.pray.view.holder

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.melremex.pray.R
import com.melremex.pray.databinding.ViewPrayMethodItemBinding
import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.pray.model.event.SelectPrayMethodEvent
import com.melremex.pray.util.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimplePrayMethodViewHolder(val viewBinding: ViewPrayMethodItemBinding):
    BasePrayMethodViewHolder(viewBinding.root) {


    private val colorSandy  by lazy {
        ContextCompat.getColor(viewBinding.root.context, R.color.primary_base)
    }

    private val colorGray by lazy {
        ContextCompat.getColor(viewBinding.root.context, R.color.gray_90)
    }

    private val primary_50 by lazy {
        ContextCompat.getColor(viewBinding.root.context, R.color.primary_50)
    }
    private val colorWhite by lazy {
        ContextCompat.getColor(viewBinding.root.context, R.color.white)
    }

    private val disposeBag by lazy {
        CompositeDisposable()
    }
    override fun bind(value: PrayMethodEntity) = with(viewBinding){
        cbMethod.isSelected = value.isSelected
        cbMethod.isVisible = value.isSelected
        // A null title leaves the text null instead of looking up a resource.
        tvMethodName.text = value.title?.let { tvMethodName.context.getString(it) }
        // Selected rows use primary_base text and the others gray_90.
        tvMethodName.setTextColor( ContextCompat.getColor(
            tvMethodName.context,
            if ( value.isSelected ) R.color.primary_base else R.color.gray_90
        ))
        // The whole root is filled, primary_50 when selected and white otherwise.
        this.root.setBackgroundColor( ContextCompat.getColor(
            this.root.context,
            if ( value.isSelected ) R.color.primary_50 else R.color.white
        ))
        bindSelectPrayMethodEvenet(value)
            .subscribe(BusManager.Companion::send)
            .also { disposeBag += it }
        // with returns its block's last expression, so this makes bind return Unit.
        Unit
    }

    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Every click maps to an event carrying the entity captured at bind time.
     */
    private fun bindSelectPrayMethodEvenet(value: PrayMethodEntity): Observable<SelectPrayMethodEvent> {
        return itemView.clicks().map { SelectPrayMethodEvent(value) }
    }
}
