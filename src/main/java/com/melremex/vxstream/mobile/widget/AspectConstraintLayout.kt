/*
 * Sets its height from its measured width using a fixed width-to-height ratio chosen by the
 * layout_ratio attribute. When no known ratio applies, it measures like a plain ConstraintLayout.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.melremex.vxstream.mobile.R

import kotlin.math.roundToInt

class AspectConstraintLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, style: Int = 0) : ConstraintLayout(context, attrs, style) {

    // layout_ratio attribute value -> width / height
    private val ratios by lazy {
        SparseArray<Float>().apply {
            put(1, 1.777777f)
            put(2, 1.333333f)
            put(3, 0.75f)
            put(4, 0.666666f)
            put(5, 0.714285f)
            put(6, 0.9f)
            put(7, 2.0f)
            put(8, 1.8f)
            put(9, 4.0f)
            put(10, 1.0f)
            put(11, 3.0f)
            put(12, 1.2857f)
        }
    }

    private val f: Float

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AspectConstraintLayout)
        f = if (array.hasValue(R.styleable.AspectConstraintLayout_layout_ratio)) {
            // An attribute value that is not in the map resolves to the -1 sentinel.
            ratios[array.getInt(R.styleable.AspectConstraintLayout_layout_ratio, 0)] ?: -1f
        } else {
            -1f
        }
        // The TypedArray must be recycled once the value has been read.
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (f == -1f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // The width spec passes through unchanged and the height is forced EXACTLY. For
            // example, width 1080 with key 1 gives 1080 / 1.777777 ≈ 607.5, which rounds to 608.
            super.onMeasure(widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) / f).roundToInt(), MeasureSpec.EXACTLY))
        }
    }

}
