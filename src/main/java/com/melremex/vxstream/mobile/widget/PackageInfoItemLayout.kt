/*
 * Inflates a one-text row layout into itself and shows a Property's text in it when bindProperty
 * is called.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.melremex.vxstream.common.model.entity.Property
import com.melremex.vxstream.mobile.R

class PackageInfoItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
        RelativeLayout(context, attrs, style) {
    init {
        View.inflate(context, R.layout.view_package_info_item, this)
    }

    fun bindProperty(property: Property) {
        // Looks the TextView up on each call instead of caching it, and binding again replaces the
        // earlier text.
        findViewById<TextView>(R.id.viewText).text = property.text
    }

}
