/*
 * Shows a centered horizontal row of flag images, one for each distinct gateway image URL of a
 * Plan; each bindFlags call replaces the previous row.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.melremex.vxstream.common.model.entity.Plan
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.inflate

class SubscriptionGateWayFlagsLayout : LinearLayout {
    private val glide: GlideRequests by lazy { GlideApp.with(this) }
    /**
     * The same wrap-content params object is passed for every flag.
     */
    private val lp: LayoutParams by lazy { LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : super(context, attrs, style) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }


    fun bindFlags(data: Plan) {
        this.removeAllViews()
        val list = ArrayList<String>()
        // A null gateways list leaves the row empty, and null URLs or ones equal to String.EMPTY
        // are skipped.
        data.gateways?.forEach {
            val url = it.imageUrl ?: String.EMPTY
            if (url != String.EMPTY) list.add(url)
        }
        // This keeps first-occurrence order, so the URLs a, null, a, b give two flags, a then b.
        val distinct = list.distinct()
        distinct.forEach {
            val child = inflate(R.layout.view_payment_gateway_flag_item, false)
            addView(child, lp)
            glide.load(it).into(child.findViewById<ImageView>(R.id.imgCountryFlag))
        }

    }
}
