/*
 * One selectable payment-method row that inflates its own layout and shows a gateway's title and
 * logo. A row click forwards that gateway to whichever listener is set at click time, so
 * setClickListener may be called before or after bindGateWay.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melremex.vxstream.common.model.entity.Gateway
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests

class SubscriptionPaymentMethodChild : LinearLayout {

    /**
     * Resolved on first use, which works because the constructor has already inflated the layout
     * into this view.
     */
    private val lnrPlanChildContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.lnrPaymentMethodChildContainer) }
    private val tvPaymentMethodName: TextView by lazy { findViewById<TextView>(R.id.tvPaymentMethodName) }
    private val ivPaymentMethodLogo: ImageView by lazy { findViewById<ImageView>(R.id.ivPaymentMethodLogo) }
    private var gateway: Gateway? = null
    private var paymentMethodClickListener: PaymentMethodChildClickLister? = null
    private val glide: GlideRequests by lazy { GlideApp.with(this) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : super(context, attrs) {
        inflate(context, R.layout.view_payment_method_radio_button, this)
    }

    fun bindGateWay(value: Gateway) {
        tvPaymentMethodName.text = value.title
        glide.load(value.imageUrl).into(ivPaymentMethodLogo)
        // This replaces any earlier click handler, so only the last bound gateway is reported.
        setOnClickListener {
            paymentMethodClickListener?.onClicked(value)
        }
    }


    fun setClickListener(listener: PaymentMethodChildClickLister) {
        this.paymentMethodClickListener = listener
    }

    /**
     * With the listener dropped, clicks do nothing until setClickListener is called again, which
     * SubscriptionPaymentMethodLayout does when it is attached.
     */
    override fun onDetachedFromWindow() {
        gateway = null
        paymentMethodClickListener = null
        super.onDetachedFromWindow()
    }

    interface PaymentMethodChildClickLister {
        fun onClicked(selectedGateWay: Gateway)
    }
}
