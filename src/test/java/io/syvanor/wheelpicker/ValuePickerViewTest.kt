/*
 * Checks that a picker holding the 21 values 0 to 20, scrolled to index 12 before its first
 * layout, reports that index to its listener and centres it. After it is measured to 200 by 400,
 * the centre line is at y = 200. Exactly one item of the inner list must straddle that line and
 * read 12.
 */
package io.syvanor.wheelpicker

import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ValuePickerViewTest {

    @Test
    fun scrollToIndexCentresThatValueAndReportsIt() {
        val context = RuntimeEnvironment.getApplication()
        val picker = ValuePickerView(context)
        picker.adapter = object : ValuePickerAdapter<Int, TextView>() {
            override fun createItemView(parent: ViewGroup) = TextView(parent.context)
            override fun bindItemView(itemView: TextView, position: Int) {
                itemView.text = getValue(position).toString()
            }
        }.apply { values = (0..20).toList() }
        // Starts at -1 so a selection that is never reported fails the check.
        var reported = -1
        picker.setOnValueSelectedListener { _, position -> reported = position }

        picker.scrollToIndex(12)
        picker.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        picker.layout(0, 0, 200, 400)

        assertEquals(12, reported)
        val list = picker.getChildAt(0) as RecyclerView
        val middle = (0 until list.childCount).map { list.getChildAt(it) }.single { it.top < 200 && it.bottom > 200 }
        assertEquals("12", (middle as TextView).text.toString())
    }
}
