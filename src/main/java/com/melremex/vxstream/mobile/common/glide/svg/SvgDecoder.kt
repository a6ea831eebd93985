/*
 * Parses SVG bytes with AndroidSVG and wraps the document in a Glide resource for
 * SvgDrawableTranscoder to render.
 */
package com.melremex.vxstream.mobile.common.glide.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Decodes an [SVG] from an [InputStream], sized to the requested target when one is given.
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    /**
     * Every stream is accepted; a stream that is not SVG fails later, in decode.
     */
    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG>? {
        try {
            val svg = SVG.getFromInputStream(source)
            // SIZE_ORIGINAL keeps the file's own dimension: width 300 with height SIZE_ORIGINAL
            // sets only documentWidth, to 300.
            if (width != com.bumptech.glide.request.target.Target.SIZE_ORIGINAL) {
                svg.documentWidth = width.toFloat()
            }
            if (height != com.bumptech.glide.request.target.Target.SIZE_ORIGINAL) {
                svg.documentHeight = height.toFloat()
            }
            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            // A parse error is rethrown as IOException, the failure type Glide's decode contract
            // declares.
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
