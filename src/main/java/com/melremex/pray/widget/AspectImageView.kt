/*
 * Sizes an image view so its height follows its width. The content_ratio attribute, read once at
 * construction, picks a width-to-height ratio, and each measure pass uses it to force the height;
 * without a usable value the view measures as a plain AppCompatImageView.
 */
package com.melremex.pray.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import androidx.appcompat.widget.AppCompatImageView
import com.melremex.pray.R
import kotlin.math.roundToInt

class AspectImageView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, style: Int = 0) :
    AppCompatImageView(context, attr, style) {

    // Maps the content_ratio attribute value to a width / height ratio
    private val ratios: SparseArray<Float> by lazy {
        SparseArray<Float>().apply {
            put(1, 1.777777f)
            put(2, 1.333333f)
            put(3, 0.75f)
            put(4, 0.666666f)
            put(5, 0.714285f)
            put(6, 0.900000f)
            put(7, 2.000000f)
            put(8, 1.800000f)
            put(9, 4f)
            put(10, 1f)
            put(11, 3f)
            put(12, 1.2857f)
        }
    }

    private val ratio: Float

    init {
        val array = context.obtainStyledAttributes(attr, R.styleable.AspectImageView)
        ratio = if (array.hasValue(R.styleable.AspectImageView_content_ratio)) {
            // An attribute value with no table entry, including the default 0, falls back to -1f,
            // the sentinel onMeasure checks to skip the override.
            ratios.get(array.getInt(R.styleable.AspectImageView_content_ratio, 0)) ?: -1f
        } else {
            -1f
        }
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio == -1f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Height is the width spec's size divided by the ratio, rounded, and made EXACTLY
            // whatever the width mode is; with content_ratio 7 (2.0), a width of 1080 gives a
            // height of 540.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    (MeasureSpec.getSize(widthMeasureSpec) / ratio).roundToInt(),
                    MeasureSpec.EXACTLY
                )
            )
        }
    }

}
