/*
 * Gives a RecyclerView a fixed height computed from an item_size dimension and a ratio picked in
 * XML, rather than from its own width. Both attributes are read once at construction; onMeasure
 * replaces the height spec when a known ratio is set and otherwise measures as a plain
 * RecyclerView.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import kotlin.math.roundToInt

class AspectRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : RecyclerView(context, attrs, style) {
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

    // -1 marks an unset ratio or size
    private val aspectRatio: Float
    /**
     * Pixel size from getDimension; it serves only as the dividend for the height and never
     * touches the width.
     */
    private val itemSize: Float

    init {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRecyclerView)
        val ratioNumber = attrArray.takeIf { it.hasValue(R.styleable.AspectRecyclerView_item_ratio) }
                ?.getInt(R.styleable.AspectRecyclerView_item_ratio, 0)
        aspectRatio = ratioNumber?.let { ratios[it] } ?: -1f

        itemSize = attrArray.takeIf { it.hasValue(R.styleable.AspectRecyclerView_item_size) }
                ?.getDimension(R.styleable.AspectRecyclerView_item_size, -1f)
                ?: -1f
        // Recycled only after both attributes are read, since the TypedArray can't be used
        // afterwards.
        attrArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {

        if (aspectRatio == -1f) {
            super.onMeasure(widthSpec, heightSpec)
        } else {
            // The height ignores the width spec: item_size 120px with ratio 0.75 (key 3) gives an
            // exact height of 160.
            super.onMeasure(widthSpec, makeMeasureSpec((itemSize / aspectRatio).roundToInt(), EXACTLY))
        }
    }
}
