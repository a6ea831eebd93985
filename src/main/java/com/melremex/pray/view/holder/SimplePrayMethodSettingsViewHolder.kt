/*
 * Renders one PrayMethodEntity as a row in a settings list and turns taps on that row into
 * SelectPrayMethodEvent values sent through BusManager. bind sets the check view, the title and a
 * rounded background from the entity's selection state, then subscribes to the row's clicks.
 * unbind clears every subscription gathered since the last clear. Subscriptions from repeated
 * binds pile up in the one lazily created CompositeDisposable until unbind runs.
 */
package com.melremex.pray.view.holder

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.melremex.pray.R
import com.melremex.pray.databinding.ViewViewAllFilterCalculationMethodsBinding
import com.melremex.pray.model.entity.PrayMethodEntity
import com.melremex.pray.model.event.SelectPrayMethodEvent
import com.melremex.pray.util.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimplePrayMethodSettingsViewHolder(val viewBinding: ViewViewAllFilterCalculationMethodsBinding):
    BasePrayMethodSettingsViewHolder(viewBinding.root) {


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
        // The check view is shown only for the selected method, so at most one marker shows if
        // only one entity is selected.
        cbMethod.isVisible = value.isSelected
        // A null title leaves the text null instead of looking up a resource.
        tvMethodName.text = value.title?.let { tvMethodName.context.getString(it) }
        tvMethodName.setTextColor( ContextCompat.getColor(
            tvMethodName.context,
            if ( value.isSelected ) R.color.primary_base else R.color.primary_base
        ))
        // A selected row gets the rounded primary_50 background, any other row the rounded white
        // one.
        rlCountry.background = ContextCompat.getDrawable(
            root.context,
            if (value.isSelected) R.drawable.bg_radius_15dp_solid_primary_50 else R.drawable.bg_radius_15dp_solid_white
        )
        // Each bind adds one more subscription to disposeBag.
        bindSelectPrayMethodEvenet(value)
            .subscribe(BusManager.Companion::send)
            .also { disposeBag += it }
        // with returns its block's last expression, so this makes bind return Unit.
        Unit
    }

    override fun unbind() {
        // clear disposes the subscriptions but keeps the bag usable for the next bind.
        disposeBag.clear()
    }

    private fun bindSelectPrayMethodEvenet(value: PrayMethodEntity): Observable<SelectPrayMethodEvent> {
        return itemView.clicks().map { SelectPrayMethodEvent(value) }
    }
}
