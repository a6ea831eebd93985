/*
 * Holds a centered horizontal row of period tiles and keeps at most one of them marked through
 * isSelected. loadPeriods rebuilds the row from a list, and each tile click is routed through
 * _Listener into changeSelectedPeriod, which moves the mark and forwards the Period to the outer
 * listener. Set that listener before loadPeriods, because the period that starts selected is
 * reported during loading.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioGroup
import com.melremex.vxstream.common.model.entity.Period

class SubscriptionPeriodLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int =
        0
) :
    RadioGroup(context, attrs) {

    private var listener: SubscriptionPeriodChild.PeriodChildClickLister? = null
    private var selectedPeriod: Period? = null
    /**
     * Maps each Period to its tile, so lookups depend on Period's equals and hashCode.
     */
    private var map: HashMap<Period, SubscriptionPeriodChild> = HashMap()

    private val _Listener = object : SubscriptionPeriodChild.PeriodChildClickLister {
        override fun onClicked(value: Period) {
            changeSelectedPeriod(value)
        }
    }

    init {
        this.orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun changeSelectedPeriod(value: Period) {
        // Tapping the current selection again does nothing and is not reported. With no prior
        // selection, map[null] finds no tile, so only the new tile is marked.
        if (value == selectedPeriod) return
        map[selectedPeriod]?.isSelected = false
        map[value]?.isSelected = true
        selectedPeriod = value
        listener?.onClicked(value)
    }

    fun setPeriodChangeListener(value: SubscriptionPeriodChild.PeriodChildClickLister) {
        this.listener = value
    }

    fun loadPeriods(data: List<Period>) {
        removeAllViews()
        selectedPeriod = null
        map.clear()
        data.forEach { period: Period ->
            val child = addPeriodChild(period, data.size)
            // If several periods are flagged as selected, each one is reported and the last one
            // ends up as selectedPeriod.
            if (period.selected == true) {
                selectedPeriod = period
                child.isSelected = true
                listener?.onClicked(period)
            }
            map[period] = child
        }
    }

    private fun addPeriodChild(value: Period, itemCount: Int): SubscriptionPeriodChild {
        val child = SubscriptionPeriodChild(context)
        child.bindPeriod(value, value.selected ?: false, itemCount)
        child.setClickListener(_Listener)
        addView(child)
        return child
    }

    /**
     * After detaching, tiles still call changeSelectedPeriod, but the cleared map and null
     * listener leave nothing to mark or notify until loadPeriods and setPeriodChangeListener run
     * again.
     */
    override fun onDetachedFromWindow() {
        selectedPeriod = null
        map.clear()
        listener = null
        super.onDetachedFromWindow()
    }
}
