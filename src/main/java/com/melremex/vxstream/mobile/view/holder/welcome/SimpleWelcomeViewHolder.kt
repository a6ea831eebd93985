/*
 * Shows one Welcome page in a recycler item. The secondary constructor inflates a layout chosen by
 * view type, and bind loads the page's drawable through the injected Glide requests and then sets
 * the title and subtitle. The three views are looked up lazily on first use, so every layout this
 * holder inflates must provide those ids.
 */
package com.melremex.vxstream.mobile.view.holder.welcome

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melremex.pray.widget.AspectImageView
import com.melremex.vxstream.common.model.entity.Welcome
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideRequests

import org.fs.architecture.mvi.util.inflate

class SimpleWelcomeViewHolder(
    view: View,
    private val glide: GlideRequests
) : BaseWelcomeViewHolder(view) {

    //region members
    private val viewImage by lazy { itemView.findViewById<AspectImageView>(R.id.viewImage) }
    private val viewTextTitle by lazy { itemView.findViewById<TextView>(R.id.viewTextTitle) }
    private val viewTextSubTitle by lazy { itemView.findViewById<TextView>(R.id.viewTextSubTitle) }
    //endregion

    constructor(viewType: Int, parent: ViewGroup, glide: GlideRequests) : this(
        parent.inflate(
            when (viewType) {
                // View type 1 maps to the original layout and 3 to the v2 layout; any other value,
                // including 2, throws.
                1 -> R.layout.view_welcome_page_item

                3 -> R.layout.view_welcome_page_item_v2

                else -> throw IllegalArgumentException("$viewType not recognized")
            }
        ), glide
    )

    override fun bind(value: Welcome) {
        // Entertainment artwork is scaled differently from the other pages below.
        val isEntertainmentImage = value.imageSrc == R.drawable.ic_entertainment
                || value.imageSrc == R.drawable.ic_entertainment_third

        val drawable = ContextCompat.getDrawable(itemView.context, value.imageSrc ?: -1)

        // Both branches request center-inside from Glide but give the ImageView a different scale
        // type.
        glide.load(drawable).run {
            if (isEntertainmentImage) {
                applyCenterInside().into(viewImage)

                // For entertainment images the view's scale type is switched to center-crop after
                // the load is started.
                viewImage.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                viewImage.scaleType = ImageView.ScaleType.CENTER_INSIDE

                // Other images are requested at 70% of their size, which leaves a margin around
                // the artwork.
                applyCenterInside().sizeMultiplier(0.7F).into(viewImage)
            }
        }

        // A null title or subtitle throws instead of leaving the text from a previously bound
        // page.
        viewTextTitle.text = value.titleSrc
            ?: throw IllegalArgumentException("${value.titleSrc} not string res")

        viewTextSubTitle.text = value.subTitleSrc
            ?: throw IllegalArgumentException("${value.subTitleSrc} not string res")
    }

    /**
     * Nothing is released here; the next bind overwrites the image and both texts.
     */
    override fun unbind() = Unit
}
