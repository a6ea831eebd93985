/*
 * Image view whose height follows from its measured width and a fixed width-to-height ratio. The
 * ratio is picked by an integer attribute that is looked up in the ratios table once, during
 * construction. A missing attribute or a key not in the table leaves normal measurement in place.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.SparseArray
import androidx.appcompat.widget.AppCompatImageView
import com.melremex.vxstream.mobile.R
import kotlin.math.roundToInt

/**
 * Класс виджета изображения с конкретным соотношением сторон
 */
class AspectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : AppCompatImageView(context, attrs, style) {

    /**
     * Width divided by height for the chosen ratio, or -1 when none applies and measurement is
     * left untouched.
     */
    private val f: Float

    /**
     * Все существующие нужные соотношения 16:9, 4:3, 3:4, 4:6, 5:7, 9:10,
     * 2:1, 9:5, 4:1, 1:1, 3:1, 9:7
     */
    private val ratios by lazy {
        SparseArray<Float>().apply {
            put(1, 1.777777f)
            put(2, 1.333333f)
            put(3, .75f)
            put(4, .666666f)
            put(5, .714285f)
            put(6, .9f)
            put(7, 2f)
            put(8, 1.8f)
            put(9, 4f)
            put(10, 1f)
            put(11, 3f)
            put(12, 1.2857f)

        }
    }

    init {
        val a: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AspectImageView
        )
        // Индекс 0 — атрибут соотношения сторон
        val hasValue: Boolean = a.hasValue(0)
        // A value with no entry, such as the default 0, makes get return null, which becomes -1.
        f =
            if (hasValue) ratios.get(a.getInt(0, 0)) ?: -1f else -1f
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height = width / f, rounded. For example, key 2 (1.333333) with width 1200 gives
        // 900.0002, so the height is 900; a width of 0 gives a height of 0.
        if (f != -1f) {
            // Вычисляю высоту ImageView как её обхват по ширине/на КОНКРЕТИЧЕСКОЕ СООТНОШЕНИЕ СТОРОН
            val newHeightMeasureSpec: Int = MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) / f).roundToInt(),
                MeasureSpec.EXACTLY
            )
            super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
