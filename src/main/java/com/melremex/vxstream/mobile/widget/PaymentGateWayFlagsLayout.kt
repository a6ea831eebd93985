/*
 * Shows a centered horizontal row of payment gateway images gathered from a list of packages.
 * bindFlags clears the row and collects each gateway image URL across all packages. It drops empty
 * and repeated URLs, then inflates one item per URL and loads that URL into the item's image with
 * Glide.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.inflate

class PaymentGateWayFlagsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
        LinearLayout(context, attrs, style) {

    private val glide: GlideRequests by lazy {
        GlideApp.with(this)
    }

    /**
     * One LayoutParams object is shared by every item added in bindFlags.
     */
    private val lp: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun bindFlags(data: List<Package>) {
        // Clearing first makes a second bind replace the row rather than append to it.
        removeAllViews()
        val flags = data.flatMap {
            // A package with no gateway list adds nothing, and a null gateway or a null URL yields
            // null and is dropped by mapNotNull.
            it.productPaymentGateways?.mapNotNull { productGW ->
                if (productGW.paymentGateway?.imageURL != String.EMPTY)
                    productGW.paymentGateway?.imageURL
                else null
            } ?: emptyList()
        }.distinct()
        flags.forEach { flag ->
            inflate(R.layout.view_payment_gateway_flag_item, false).also {
                addView(it, lp)
                glide.load(flag).into(it.findViewById<ImageView>(R.id.imgCountryFlag))
            }
        }
    }
}
