/*
 * Shows one plan's title, period and price and reports row clicks to a listener; bindAvailablePlan
 * installs the click handler, which looks up the listener only when clicked, so setClickListener
 * may come before or after it.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melremex.vxstream.common.model.entity.AvailablePlan
import com.melremex.vxstream.mobile.R

/**
 * One row of the change-plan list. A ViewGroup passes setSelected on to its children, so selecting
 * this row also updates the selected state of the inflated radio button views.
 */
class SubscriptionChangePlanChild : LinearLayout {

    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val tvSubtitle: TextView by lazy { findViewById<TextView>(R.id.tvSubtitle) }
    private val tvPrice: TextView by lazy { findViewById<TextView>(R.id.tvPrice) }
    private var plan: AvailablePlan? = null
    private var changePlanClickListener: ChangePlanChildClickLister? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : super(context, attrs) {
        // Inflating with this row as root adds the layout's views as its children, which the lazy
        // lookups find on first use.
        inflate(context, R.layout.view_change_plan_radio_button, this)
    }

    fun bindAvailablePlan(value: AvailablePlan) {
        plan = value
        tvTitle.text = value.planTitle
        tvSubtitle.text = value.periodTitle
        // Two decimals in the default locale: currency EUR and amount 4.5 give "EUR 4.50"; a null
        // price leaves no text.
        tvPrice.text = value.price?.let { "${it.currency} ${String.format("%.2f", it.amount)}" }
        setOnClickListener {
            changePlanClickListener?.onClicked(value)
        }
    }

    fun setClickListener(listener: ChangePlanChildClickLister) {
        this.changePlanClickListener = listener
    }

    override fun onDetachedFromWindow() {
        plan = null
        // A reattached row reports clicks only after setClickListener is called again.
        changePlanClickListener = null
        super.onDetachedFromWindow()
    }

    interface ChangePlanChildClickLister {
        fun onClicked(selectedPlan: AvailablePlan)
    }
}
