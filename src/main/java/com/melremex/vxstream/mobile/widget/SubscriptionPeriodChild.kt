/*
 * Shows one subscription period as a tappable tile with a title and an optional badge, inflated
 * from view_subscription_period_child. bindPeriod fills the texts, sizes the container from the
 * item count, and makes a click on the whole view report the bound Period to the listener given by
 * setClickListener. The click lambda reads the listener field at tap time, so setClickListener may
 * run before or after bindPeriod. The parent layout marks selection through this view's
 * isSelected.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melremex.vxstream.common.model.entity.Period
import com.melremex.vxstream.mobile.R
import kotlin.math.min

class SubscriptionPeriodChild @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) :
    LinearLayout(context, attrs) {

    /**
     * Resolved on first access, which comes after init has inflated the layout into this view.
     */
    private val lnrPeriodChildContainer by lazy {
        findViewById<LinearLayout>(R.id.lnrPeriodChildContainer)
    }
    private val tvPeriodTitle by lazy {
        findViewById<TextView>(R.id.tvPeriodTitle)
    }
    private val tvPeriodBadge by lazy {
        findViewById<TextView>(R.id.tvPeriodBadge)
    }

    private var period: Period? = null
    private var periodChildClickListener: PeriodChildClickLister? = null

    init {
        inflate(context, R.layout.view_subscription_period_child, this)
    }

    fun bindPeriod(value: Period, isSelected: Boolean, itemCount: Int) {
        calculateSizeOfAvatar(itemCount)
        this.tvPeriodTitle.text = value.title
        // A null or empty badge text hides the badge with GONE, so it takes no space in the tile.
        this.tvPeriodBadge.visibility = if (value.badgeText.isNullOrEmpty()) GONE else VISIBLE
        this.tvPeriodBadge.text = value.badgeText
        setOnClickListener {
            periodChildClickListener?.onClicked(value)
        }
    }

    fun setClickListener(listener: PeriodChildClickLister) {
        periodChildClickListener = listener
    }

    override fun onDetachedFromWindow() {
        period = null
        super.onDetachedFromWindow()
    }

    // Splits the screen width among the items, capped at 120dp on tablets and 100dp otherwise.
    private fun calculateSizeOfAvatar(itemCount: Int) {
        val width = min(Resources.getSystem().displayMetrics.widthPixels,
        Resources.getSystem().displayMetrics.widthPixels)
        val isTablet by lazy {
            resources.getBoolean(R.bool.isTablet)
        }
        lnrPeriodChildContainer!!.layoutParams = lnrPeriodChildContainer!!.layoutParams!!.apply {
            // Example: a 1080px-wide screen at density 3 with 3 items gives 1080 / 3 = 360px
            // against a phone cap of 100 × 3 = 300px, so the width is 300px. itemCount must be
            // above zero because it is the divisor.
            this.width = min(width / itemCount, (if (isTablet) 120 else 100).times(context!!.resources.displayMetrics.density).toInt())
        }
    }

    interface PeriodChildClickLister {
        fun onClicked(period: Period)
    }
}
