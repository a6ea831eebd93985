/*
 * Shows a vertical list of plan rows with at most one highlighted. loadPlans builds one
 * SubscriptionChangePlanChild per AvailablePlan, stores it in map under that plan, and preselects
 * the first. Each row reports its clicks to _Listener, which passes them to changeSelectedGateway
 * so the highlighting and the outside listener stay in step.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.melremex.vxstream.common.model.entity.AvailablePlan
import com.melremex.vxstream.mobile.widget.SubscriptionChangePlanChild.ChangePlanChildClickLister

class SubscriptionChangePlanLayout : LinearLayout {
    /**
     * Rows are looked up by plan equality, so if two plans are equal only the later row gets
     * highlighted.
     */
    private var map: HashMap<AvailablePlan, SubscriptionChangePlanChild> = HashMap()
    private var listener: ChangePlanChildClickLister? = null
    private var selectedPlan: AvailablePlan? = null
    private val _Listener = object : ChangePlanChildClickLister {
        override fun onClicked(value: AvailablePlan) {
            changeSelectedGateway(value)
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : super(context, attrs) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }


    private fun changeSelectedGateway(value: AvailablePlan) {
        // Clicking the current plan again is ignored. Example: after loadPlans of A, B, C,
        // clicking C unhighlights A, highlights C and reports C; a second click on C does nothing.
        if (value == selectedPlan) return
        selectedPlan?.let { map[it]?.setSelected(false) }
        map[value]?.setSelected(true)
        selectedPlan = value
        listener?.onClicked(value)
    }

    fun setPlanChangeListener(value: ChangePlanChildClickLister) {
        this.listener = value
    }

    /**
     * Set the listener before this call, or the automatic selection of the first plan is not
     * reported.
     */
    fun loadPlans(data: List<AvailablePlan>) {
        this.removeAllViews()
        data.forEachIndexed { index, plan ->
            val view = addPaymentMethodChild(plan, data.size)
            if (index == 0) {
                this.selectedPlan = plan
                view.setSelected(true)
                listener?.onClicked(plan)
            } else view.setSelected(false)
            map[plan] = view
        }
    }

    private fun addPaymentMethodChild(value: AvailablePlan, itemCount: Int): SubscriptionChangePlanChild {
        val view = SubscriptionChangePlanChild(context)
        view.bindAvailablePlan(value)
        view.setClickListener(_Listener)
        this.addView(view)
        return view
    }


    /**
     * This clears the selection, the rows and the listener, so after reattaching both
     * setPlanChangeListener and loadPlans must be called again to restore highlighting and
     * callbacks.
     */
    override fun onDetachedFromWindow() {
        selectedPlan = null
        map.clear()
        listener = null
        super.onDetachedFromWindow()
    }

}
