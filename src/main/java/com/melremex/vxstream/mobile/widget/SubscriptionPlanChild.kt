/*
 * Shows one subscription plan as a tappable tile with a title and a badge slot, inflated from
 * view_subscription_plan_child. bindPlan fills the texts, sizes the container to share the screen
 * width, and makes a click on the whole view report the bound Plan to the listener set by
 * setClickListener. That listener is dropped when the view detaches, so clicks after that report
 * nothing.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.melremex.vxstream.common.model.entity.Plan
import com.melremex.vxstream.mobile.R
import kotlin.math.min

class SubscriptionPlanChild @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) :
    RelativeLayout(context, attrs) {

    /**
     * Looked up lazily, after init has inflated the layout into this view.
     */
    private val lnrPlanChildContainer by lazy {
        findViewById<RelativeLayout>(R.id.lnrPlanChildContainer)
    }
    private val tvPlanTitle by lazy {
        findViewById<TextView>(R.id.tvPlanTitle)
    }
    private val tvPlanBadge by lazy {
        findViewById<TextView>(R.id.tvPlanBadge)
    }

    private var plan: Plan? = null
    private var planChildClickListener: PlanChildClickLister? = null

    init {
        inflate(context, R.layout.view_subscription_plan_child, this)
    }

    fun bindPlan(value: Plan, itemCount: Int) {
        calculateSizeOfAvatar(itemCount)
        this.tvPlanTitle.text = value.title
        // Unlike the period tile, a missing badge uses INVISIBLE, so the badge slot is still
        // measured and keeps its space.
        this.tvPlanBadge.visibility = if (value.badgeText.isNullOrEmpty()) INVISIBLE else VISIBLE
        this.tvPlanBadge.text = value.badgeText
        setOnClickListener {
            planChildClickListener?.onClicked(value)
        }
    }

    fun setClickListener(listener: PlanChildClickLister) {
        planChildClickListener = listener
    }

    override fun onDetachedFromWindow() {
        plan = null
        planChildClickListener = null
        super.onDetachedFromWindow()
    }

    // Splits the screen width among the items, capped at 130dp on tablets and 110dp otherwise.
    private fun calculateSizeOfAvatar(itemCount: Int) {
        val width = min(Resources.getSystem().displayMetrics.widthPixels,
        Resources.getSystem().displayMetrics.widthPixels)
        val isTablet by lazy {
            resources.getBoolean(R.bool.isTablet)
        }
        lnrPlanChildContainer!!.layoutParams = lnrPlanChildContainer!!.layoutParams!!.apply {
            // Example: a 1080px screen at density 3 with 4 items gives 1080 / 4 = 270px against a
            // phone cap of 110 × 3 = 330px, so each container is 270px. itemCount must be above
            // zero because it divides the width.
            this.width = min(width / itemCount, (if (isTablet) 130 else 110).times(context!!.resources.displayMetrics.density).toInt())
        }
    }

    interface PlanChildClickLister {
        fun onClicked(plan: Plan)
    }
}
