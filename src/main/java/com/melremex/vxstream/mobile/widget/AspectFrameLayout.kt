/*
 * Sizes a FrameLayout so its height follows its width by a ratio picked in XML. The constructor
 * maps the layout_frame_ratio integer through a lookup table once, and onMeasure turns the
 * incoming width into an exact height spec; without a known ratio it measures as a plain
 * FrameLayout.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.FrameLayout
import com.melremex.vxstream.mobile.R
import kotlin.math.roundToInt

class AspectFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        style: Int = 0
) : FrameLayout(context, attrs, style) {

    /**
     * Keys 1 to 12 map to width divided by height; any other key yields null from the lookup.
     */
    private val ratios by lazy {
        SparseArray<Float>().apply {
            put(1, 1.777777f)
            put(2, 1.333333f)
            put(3, 0.75f)
            put(4, 0.666666f)
            put(5, 0.714285f)
            put(6, 0.9f)
            put(7, 2f)
            put(8, 1.8f)
            put(9, 4f)
            put(10, 1f)
            put(11, 3f)
            put(12, 1.2857f)
        }
    }

    // -1 marks an unset ratio
    private val aspectRatio: Float

    init {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.AspectFrameLayout)
        val ratioNumber = attrArray.takeIf { it.hasValue(R.styleable.AspectFrameLayout_layout_frame_ratio) }
                ?.getInt(R.styleable.AspectFrameLayout_layout_frame_ratio, 0)
        // A missing attribute and an unknown key both fall back to -1, so measuring is left
        // unchanged.
        aspectRatio = ratioNumber?.let { ratios[it] } ?: -1f
        attrArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (aspectRatio == -1f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // The width spec passes through untouched while the parent's height spec is replaced;
            // with ratio 0.75 (key 3) and width 1080, the height becomes exactly 1440.
            super.onMeasure(
                    widthMeasureSpec,
                    makeMeasureSpec(
                            (getSize(widthMeasureSpec) / aspectRatio).roundToInt(),
                            EXACTLY
                    )
            )
        }
    }
}
