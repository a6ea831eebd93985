/*
 * Item decoration that gives every RecyclerView item the same fixed offsets, in pixels, on each
 * side.
 */
package com.melremex.vxstream.mobile.mvvm.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CommonItemDecoration(
    val startSpace: Int? = 0,
    val endSpace: Int? = 0,
    val topSpace: Int? = 0,
    val bottomSpace: Int? = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A null side leaves that edge of outRect untouched, while the default 0 sets no gap;
        // startSpace always maps to left and endSpace to right.
        startSpace?.let { outRect.left = it }
        endSpace?.let { outRect.right = it }
        topSpace?.let { outRect.top = it }
        bottomSpace?.let { outRect.bottom = it }
    }
}
