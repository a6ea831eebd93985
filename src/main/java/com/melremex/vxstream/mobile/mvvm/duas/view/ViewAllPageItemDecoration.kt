/*
 * Gives every item the same 6dp space on all four sides, converted to pixels with the screen
 * density.
 */
package com.melremex.vxstream.mobile.mvvm.duas.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewAllPageItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Six dp times density, truncated: density 2.625 gives 15.75, so 15px; adjacent items end
        // up about 12dp apart.
        outRect.left = (6 * view.context.resources.displayMetrics.density).toInt()
        outRect.right = (6 * view.context.resources.displayMetrics.density).toInt()
        outRect.top = (6 * view.context.resources.displayMetrics.density).toInt()
        outRect.bottom = (6 * view.context.resources.displayMetrics.density).toInt()
    }
}
