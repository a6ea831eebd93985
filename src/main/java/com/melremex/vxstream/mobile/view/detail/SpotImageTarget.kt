/*
 * Glide target that puts each loaded Drawable straight into the given AppCompatImageView. The
 * transition argument is ignored, so the image appears without animation, and onLoadCleared leaves
 * whatever drawable is already shown.
 */
package com.melremex.vxstream.mobile.view.detail

import android.graphics.drawable.Drawable

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SpotImageTarget(private val imageView: AppCompatImageView) : CustomTarget<Drawable>() {

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable?>?,
    ) {
        imageView.run {
            setImageDrawable(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
