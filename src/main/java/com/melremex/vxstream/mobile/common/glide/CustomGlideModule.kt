/*
 * Sets up Glide app-wide, sizing the memory cache, bitmap pool and disk cache, routing network
 * loads through OkHttp and adding SVG support. The OkHttp client, its logging interceptor and that
 * interceptor's logger are lazy properties chained factory → proxy → proxyLogger. The whole chain
 * is built the first time registerComponents reads factory.
 */
package com.melremex.vxstream.mobile.common.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import com.melremex.vxstream.mobile.common.glide.svg.SvgDecoder
import com.melremex.vxstream.mobile.common.glide.svg.SvgDrawableTranscoder

import java.io.InputStream
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@GlideModule
class CustomGlideModule : AppGlideModule() {

    companion object {

        /**
         * Share of Glide's calculated memory cache size that is actually used.
         */
        private const val FRACTION_OPT = 0.6f
    }//end object

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val calculator = MemorySizeCalculator.Builder(context)
            .setBitmapPoolScreens(3f).build()
        // A calculated cache of 100 MB becomes 60 MB here; roundToInt keeps the value whole before
        // toLong.
        val customMemoryCacheSize = (calculator.memoryCacheSize * FRACTION_OPT).roundToInt().toLong()
        builder.setMemoryCache(LruResourceCache(customMemoryCacheSize))
        builder.setBitmapPool(LruBitmapPool(calculator.bitmapPoolSize.toLong()))
        builder.setDiskCache(
            DiskLruCacheFactory(
                Glide.getPhotoCacheDir(context)?.absolutePath,
                /* diskCacheSize = */ 1024L * 1024 * 128
            )
        )
    }//end fun

    /**
     * Returning false stops Glide from reading modules declared in the manifest, leaving only
     * annotation-based configuration.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }//end fun

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Replacing the GlideUrl loader sends every URL image request through the shared OkHttp
        // client below.
        registry.replace(GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(factory)
        )
        // Glide first decodes an InputStream into an SVG with the appended decoder, then the
        // registered transcoder turns that SVG into a PictureDrawable.
        registry.register(
            SVG::class.java,
            PictureDrawable::class.java,
            SvgDrawableTranscoder()
        ).append(
            InputStream::class.java,
            SVG::class.java,
            SvgDecoder()
        )

    }//end fun

    /**
     * Each timeout is 20 seconds, and every request passes through the logging interceptor.
     */
    private val factory: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .writeTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .connectTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor(proxy as Interceptor)
            .build()
    }

    private val proxyLogger: HttpLoggingInterceptor.Logger by lazy {
        // The empty body drops every line the interceptor produces.
        HttpLoggingInterceptor.Logger {
        }
    }

    private val proxy: HttpLoggingInterceptor by lazy {
        val pr = HttpLoggingInterceptor(proxyLogger)
        // BASIC logs only request and response lines, not headers or bodies.
        pr.level = HttpLoggingInterceptor.Level.BASIC
        pr
    }

}//end klass
