package com.melremex.vxstream.mobile.common.glide.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * A [PictureDrawable] is not drawn on a hardware layer, so the image view is switched to a
 * software layer once the drawable is ready, and back to none when the load fails.
 */
class SvgSoftwareLayerSetter private constructor() : RequestListener<PictureDrawable> {

    companion object {
        private val instance by lazy { SvgSoftwareLayerSetter() }

        @JvmStatic
        fun shared(): SvgSoftwareLayerSetter = instance
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        (target as? ImageViewTarget<*>)?.view?.setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        ((target as? ImageViewTarget<*>)?.view as? ImageView)?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }
}
