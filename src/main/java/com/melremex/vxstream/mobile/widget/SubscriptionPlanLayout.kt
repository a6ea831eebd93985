/*
 * Lays out plan tiles in a centered horizontal row, showing the chosen tile at full opacity and
 * dimming the others to half. loadPlans rebuilds the tiles and sets each tile's starting alpha.
 * Tile clicks come back through _Listener to changeSelectedPeriod, which swaps the alpha values
 * and tells the outer listener. The outer listener must be set before loadPlans to hear about the
 * plan that starts selected.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.melremex.vxstream.common.model.entity.Plan

class SubscriptionPlanLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) :
    LinearLayout(context, attrs) {

    private var listener: SubscriptionPlanChild.PlanChildClickLister? = null
    private var selectedPlan: Plan? = null
    /**
     * Keyed by Plan, so lookups depend on Plan's equals and hashCode.
     */
    private var map: HashMap<Plan, SubscriptionPlanChild> = HashMap()

    private val _Listener = object : SubscriptionPlanChild.PlanChildClickLister {
        override fun onClicked(value: Plan) {
            changeSelectedPeriod(value)
        }
    }

    init {
        this.orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun changeSelectedPeriod(value: Plan) {
        // A repeated tap on the chosen plan is ignored. Before any selection, map[null] yields no
        // tile, so only the new tile is brightened.
        if (value == selectedPlan) return
        map[selectedPlan]?.alpha = 0.5f
        map[value]?.alpha = 1.0f
        selectedPlan = value
        listener?.onClicked(value)
    }

    fun setPlanChangeListener(value: SubscriptionPlanChild.PlanChildClickLister) {
        this.listener = value
    }

    fun loadPlans(data: List<Plan>) {
        removeAllViews()
        selectedPlan = null
        map.clear()
        data.forEach { plan: Plan ->
            val child = addPlanChild(plan, data.size)
            if (plan.selected == true) {
                selectedPlan = plan
                child.alpha = 1.0f
                listener?.onClicked(plan)
            }else{
                child.alpha = 0.5f
            }
            map[plan] = child
        }
    }

    private fun addPlanChild(value: Plan, itemCount: Int): SubscriptionPlanChild {
        val child = SubscriptionPlanChild(context)
        child.bindPlan(value, itemCount)
        child.setClickListener(_Listener)
        addView(child)
        return child
    }

    override fun onDetachedFromWindow() {
        selectedPlan = null
        map.clear()
        listener = null
        super.onDetachedFromWindow()
    }
}
