/*
 * Shows a vertical list of payment-method rows with at most one highlighted, the gateway
 * counterpart of the plan list. loadPlans builds one SubscriptionPaymentMethodChild per Gateway,
 * keys it in map and preselects the first. Row clicks go through _Listener into
 * changeSelectedGateway, which moves the highlight and notifies the outside listener.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.melremex.vxstream.common.model.entity.Gateway
import com.melremex.vxstream.mobile.widget.SubscriptionPaymentMethodChild.PaymentMethodChildClickLister

class SubscriptionPaymentMethodLayout : LinearLayout {
    /**
     * Rows are keyed by gateway equality, so for equal gateways only the later row is found and
     * highlighted.
     */
    private var map: HashMap<Gateway, SubscriptionPaymentMethodChild> = HashMap()
    private var listener: PaymentMethodChildClickLister? = null
    private var selectedGateWay: Gateway? = null
    private val _Listener = object : PaymentMethodChildClickLister {
        override fun onClicked(value: Gateway) {
            changeSelectedGateway(value)
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : super(context, attrs) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }


    private fun changeSelectedGateway(value: Gateway) {
        // A repeated click on the selected gateway changes no highlighting and sends no
        // notification.
        if (value == selectedGateWay) return
        selectedGateWay?.let { map[it]?.setSelected(false) }
        map[value]?.setSelected(true)
        selectedGateWay = value
        listener?.onClicked(value)
    }

    fun setGatewayChangeListener(value: PaymentMethodChildClickLister) {
        this.listener = value
    }

    /**
     * Set the gateway listener before this call, or the automatic selection of the first gateway
     * goes unreported.
     */
    fun loadPlans(data: List<Gateway>) {
        this.removeAllViews()
        data.forEachIndexed { index, gateway ->
            val view = addPaymentMethodChild(gateway, data.size)
            if (index == 0) {
                this.selectedGateWay = gateway
                view.setSelected(true)
                listener?.onClicked(gateway)
            } else view.setSelected(false)
            map[gateway] = view
        }
    }

    private fun addPaymentMethodChild(value: Gateway, itemCount: Int): SubscriptionPaymentMethodChild {
        val view = SubscriptionPaymentMethodChild(context)
        view.bindGateWay(value)
        view.setClickListener(_Listener)
        this.addView(view)
        return view
    }


    /**
     * Each row drops its click listener when detached, so the listener is set again here to keep
     * clicks reaching changeSelectedGateway after reattaching.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        map.values.forEach { it.setClickListener(_Listener) }
    }

    /**
     * On detach, the outside listener is released; the selection and the row map are kept. Set the
     * listener again after reattaching to get callbacks.
     */
    override fun onDetachedFromWindow() {
        listener = null
        super.onDetachedFromWindow()
    }

}
