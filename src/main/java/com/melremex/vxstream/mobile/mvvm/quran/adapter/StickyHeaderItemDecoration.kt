/*
 * Paints a pinned section header over a VerseAdapter list after its children have drawn.
 * onDrawOver finds the nearest header at or above the first visible row. bindHeader binds that
 * header into one reused holder and measures and lays it out off-screen. childInContact finds the
 * row under the header's bottom edge, which decides whether the pinned header is pushed up.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section at the top of the list over the list, and lets the next
 * header push it up as it arrives.
 */
class StickyHeaderItemDecoration(
    private val adapter: VerseAdapter
) : RecyclerView.ItemDecoration() {

    /**
     * The holder is created on the first draw and rebound on every later frame, so scrolling never
     * inflates another header view.
     */
    private var headerHolder: VerseAdapter.VerseHeaderViewHolder? = null

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        // The scan walks backwards from the top row; when no header precedes it, nothing is drawn.
        val headerPosition = (topPosition downTo 0).firstOrNull { adapter.isHeader(it) } ?: return

        val header = bindHeader(parent, headerPosition)
        val childInContact = childInContact(parent, header.bottom)
        // When the row under the header's bottom edge is itself a header, the pinned header is
        // shifted up by the overlap. For example, with the next header's top at 30 and a header
        // height of 80, it is drawn at -50.
        if (childInContact != null && adapter.isHeader(parent.getChildAdapterPosition(childInContact))) {
            canvas.save()
            canvas.translate(0f, (childInContact.top - header.height).toFloat())
            header.draw(canvas)
            canvas.restore()
        } else {
            header.draw(canvas)
        }
    }

    private fun bindHeader(parent: RecyclerView, position: Int): View {
        val holder = headerHolder
            ?: (adapter.onCreateViewHolder(parent, VerseAdapter.TYPE_VERSE_HEADER) as VerseAdapter.VerseHeaderViewHolder)
                .also { headerHolder = it }
        adapter.onBindViewHolder(holder, position)
        val view = holder.itemView
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.measure(childWidthSpec, childHeightSpec)
        // The view is laid out at the origin and never attached to the list, so drawing it paints
        // at the list's top left.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    private fun childInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Top is inclusive and bottom exclusive, so exactly one child can cover a given
            // contact point.
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }
}
