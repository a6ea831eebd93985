package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Turns the image half a turn about its vertical axis (a left-right mirror), as the RTL carousel
 * does with rotationY = 180, so pictures face the reading direction on RTL devices.
 */
class RotateTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix().apply { preScale(-1f, 1f) }
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is RotateTransformation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder.RotateTransformation"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
