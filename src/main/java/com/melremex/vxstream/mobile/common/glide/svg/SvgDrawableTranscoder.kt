/*
 * Renders the SVG that SvgDecoder produced into a picture and wraps it as a drawable resource.
 */
package com.melremex.vxstream.mobile.common.glide.svg

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

/**
 * Turns a decoded [SVG] into a [PictureDrawable].
 */
class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        val svg = toTranscode.get()
        // The picture is recorded at the document size, so the width and height SvgDecoder set
        // decide its size.
        return SimpleResource(PictureDrawable(svg.renderToPicture()))
    }
}
