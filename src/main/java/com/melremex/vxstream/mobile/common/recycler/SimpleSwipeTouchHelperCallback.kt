/*
 * Forwards ItemTouchHelper swipe events for BaseRecyclerViewHolder items to one optional callback.
 * The swipe is drawn by moving only the holder's overlay view with the default ItemTouchUIUtil.
 * Each override checks the holder type and hands off to a private dispatch method; holders of
 * other types are neither reported nor drawn. Dragging never reorders items. Unlike
 * RecyclerViewSwipeTouchHelperCallback, it passes dX unchanged and adds no touch handling.
 */
package com.melremex.vxstream.mobile.common.recycler

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.view.holder.common.BaseRecyclerViewHolder

/**
 * callback receives the swiped holder, the ItemTouchHelper direction and the adapter position; a
 * null callback makes swipes report nothing.
 */
class SimpleSwipeTouchHelperCallback(
    dragDirs: Int,
    swipeDirs: Int,
    private val callback: ((BaseRecyclerViewHolder<*>, Int, Int) -> Unit)? = null
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Created on first use and shared by every select, draw and clear step.
     */
    private val utils by lazy { getDefaultUIUtil() }


    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false means a drag never moves an item.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder is BaseRecyclerViewHolder<*>) {

            // adapterPosition can be RecyclerView.NO_POSITION when the holder is no longer bound;
            // it is passed on as is.
            val (holder, position) = Pair(viewHolder, viewHolder.adapterPosition)

            dispatchSwipeEvent(holder, direction, position)
        }
    }

    /**
     * A null holder, passed when a gesture ends, fails the type check and is ignored.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder is BaseRecyclerViewHolder<*>) {
            dispatchSelectionChangeEvent(viewHolder)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder is BaseRecyclerViewHolder<*>) {
            dispatchChildDrawEvent(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }

    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder is BaseRecyclerViewHolder<*>) {
            dispatchChildDrawOverEvent(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BaseRecyclerViewHolder<*>) {
            dispatchClearViewEvent(viewHolder)
        }
    }

    private fun dispatchSwipeEvent(view: BaseRecyclerViewHolder<*>, direction: Int, position: Int) {
        callback?.invoke(view, direction, position)
    }

    private fun dispatchSelectionChangeEvent(viewHolder: BaseRecyclerViewHolder<*>) {
        // viewContentOverlayLayout may be null. In that case the util is never called for this
        // holder, so the holder gets no selection, draw or clear handling and is not translated.
        viewHolder.viewContentOverlayLayout?.let { utils.onSelected(it) }
    }

    private fun dispatchChildDrawEvent(
        c: Canvas,
        r: RecyclerView,
        h: BaseRecyclerViewHolder<*>,
        dx: Float,
        dy: Float,
        state: Int,
        active: Boolean
    ) {
        // The raw dX is used, so the overlay moves one to one with the swipe.
        h.viewContentOverlayLayout?.let { utils.onDraw(c, r, it, dx, dy, state, active) }
    }

    private fun dispatchChildDrawOverEvent(
        c: Canvas,
        r: RecyclerView,
        h: BaseRecyclerViewHolder<*>,
        dx: Float,
        dy: Float,
        state: Int,
        active: Boolean
    ) {
        h.viewContentOverlayLayout?.let { utils.onDrawOver(c, r, it, dx, dy, state, active) }
    }

    private fun dispatchClearViewEvent(viewHolder: BaseRecyclerViewHolder<*>) {
        // Resets the overlay after the gesture; skipped when the holder has no overlay.
        viewHolder.viewContentOverlayLayout?.let { utils.clearView(it) }
    }
}
