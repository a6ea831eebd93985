/*
 * Lets a RecyclerView item be swiped to slide a front overlay view aside and expose an action
 * layout behind it. Taps on that layout's edit and delete buttons become callbacks carrying the
 * item's adapter position. ItemTouchHelper calls the overrides, which pass only
 * BaseSwipableViewHolder instances to the default ItemTouchUIUtil, applied to the overlay view
 * rather than the whole item. onChildDraw scales the swipe offset to the action layout's width
 * and, once a swipe is fully open, installs a touch listener on the RecyclerView itself; any other
 * swipe frame removes it. A finished swipe goes to callback.
 */
package com.melremex.vxstream.mobile.common.recycler

import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.ImageButton
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.view.holder.common.BaseSwipableViewHolder

/**
 * callback receives the swiped holder, the ItemTouchHelper direction and the absolute adapter
 * position. editCallback and deleteCallback receive the child adapter position of the item whose
 * button was tapped. Each is optional, and a null one turns its event into a no-op.
 */
class RecyclerViewSwipeTouchHelperCallback(
        dragDirs: Int,
        swipeDirs: Int,
        private val callback: ((BaseSwipableViewHolder, Int, Int) -> Unit)? = null,
        private val editCallback: ((Int) -> Unit)? = null,
        private val deleteCallback: ((Int) -> Unit)? = null
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Created on first use. Every select, draw and clear step below passes it the overlay view, so
     * only that view is translated while the action layout is left where it is.
     */
    private val utils by lazy { getDefaultUIUtil() }


    /**
     * Returning false means a drag never moves an item, whatever dragDirs allows.
     */
    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * Holders of other types are ignored, so a swipe on them reaches no callback.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder is BaseSwipableViewHolder) {

            println("zorven direction $direction")

            // absoluteAdapterPosition can be RecyclerView.NO_POSITION when the item is no longer
            // bound; that value is passed on as is.
            val (holder, position) = Pair(viewHolder, viewHolder.absoluteAdapterPosition)

            dispatchSwipeEvent(holder, direction, position)
        }
    }

    /**
     * A null holder, which ItemTouchHelper passes when a gesture ends, fails the type check and is
     * ignored.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder is BaseSwipableViewHolder) {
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

        // Read from a boolean resource on every frame, so the direction follows the resource
        // qualifiers in effect.
        val isRtl: Boolean = recyclerView.context.resources.getBoolean(R.bool.isRTL)

        if (viewHolder is BaseSwipableViewHolder) {

            println("zorven dx ${dX}")

            val holder = viewHolder as BaseSwipableViewHolder

            // The overlay width is the full swipe distance that dX is measured against.
            val inactiveViewWith = holder.viewContentOverlayLayout.width.toFloat()

        
            var diff = inactiveViewWith - dX

            println("zorven diff  $diff")

            // Reduces to dX / width. Example: width 1000 and dX -500 give diff 1500 and percent
            // -0.5; dX -1000 gives exactly -1, the fully open left swipe.
            var percent: Float = (100f - ((diff / inactiveViewWith) * 100f)) / 100f

            println("zorven percent $percent")

            val yuzdedeger = (holder.viewContentActionLayout.width * percent)
            // kaydirma is the offset actually drawn: the swipe fraction times the action layout
            // width, so the overlay travels at most one action-layout width. With an action width
            // of 300 and percent -0.5 it is -150, and -300 when fully open.
            val kaydirma = (holder.viewContentActionLayout.width * percent)

            println("zorven kaydirma $kaydirma")
            println("zorven percent * action $yuzdedeger")

            println("zorven ------------------------------")

            when (actionState) {
                ItemTouchHelper.ACTION_STATE_SWIPE -> {

                    // Exact match: the listener is installed only on a frame where dX equals minus
                    // the overlay width, in LTR.
                    if (percent == -1f && !isRtl) { /** LTR right to left swipe */
                        // The listener replaces any earlier one on the RecyclerView and captures
                        // this holder, so taps are matched against the item that was open when it
                        // was set.
                        recyclerView.setOnTouchListener { v, event ->

                            val holder = viewHolder as BaseSwipableViewHolder

                            val overlayWidth = holder.viewContentOverlayLayout.width
                            val actionLayoutWidth = holder.viewContentActionLayout.width

                            // The action layout is taken to end at the overlay's right edge, so a
                            // button's x in the RecyclerView is overlayWidth - actionLayoutWidth +
                            // its left. Example: overlay 1000, action 300, edit left 0 and width
                            // 150 give an edit area from 700 to 850.
                            val edit_left = holder.viewContentActionLayout.findViewById<ImageButton>(R.id.imgButtonEdit).left

                            //Edit Button Area
                            val editButton_left_Area = (overlayWidth + edit_left) - actionLayoutWidth

                            val editButton_right_Area = editButton_left_Area + holder.viewContentActionLayout.findViewById<ImageButton>(R.id.imgButtonEdit).width

                            // Vertical bounds are the item's top and bottom. Like event.x and
                            // event.y, these are in the RecyclerView's coordinates, because the
                            // listener sits on the RecyclerView.
                            val editButton_top_Area = viewHolder.itemView.top

                            val editButton_bottom_Area = viewHolder.itemView.bottom


                            //Delete Button Area
                            val delete_left = holder.viewContentActionLayout.findViewById<ImageButton>(R.id.imgButtonDelete).left


                            // Same mapping for delete: with delete left 150 and width 150 in the
                            // example above, it spans 850 to 1000.
                            val deleteButton_left_Area = (overlayWidth + delete_left) - actionLayoutWidth

                            val deleteButton_right_Area = deleteButton_left_Area + holder.viewContentActionLayout.findViewById<ImageButton>(R.id.imgButtonDelete).width

                            val deleteButton_top_Area = viewHolder.itemView.top

                            val deleteButton_bottom_Area = viewHolder.itemView.bottom


                            println("tamlik v = [$v], event = [$event]")

                            // Only ACTION_DOWN inside the inclusive bounds counts. Edit is tested
                            // first, so x 850 in the example, which lies in both areas, goes to
                            // edit.
                            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && event.action == MotionEvent.ACTION_DOWN && event.x >= editButton_left_Area && event.x <= editButton_right_Area && /**VERTICAL LOCATION */
                                    event.y <= editButton_bottom_Area && event.y >= editButton_top_Area) {

                                println("tamlik edit Button clicked.")

                                // getChildAdapterPosition reads the position at tap time, which
                                // may differ from the one given to onSwiped if the list has
                                // changed since.
                                editCallback?.invoke(recyclerView.getChildAdapterPosition(viewHolder.itemView))

                                // Returning true consumes the touch so RecyclerView does not also
                                // handle it.
                                return@setOnTouchListener true

                            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && event.action == MotionEvent.ACTION_DOWN && event.x >= deleteButton_left_Area && event.x <= deleteButton_right_Area && /**VERTICAL LOCATION */
                                    event.y <= deleteButton_bottom_Area && event.y >= deleteButton_top_Area) {

                                println("tamlik delete Button clicked.")

                                deleteCallback?.invoke(recyclerView.getChildAdapterPosition(viewHolder.itemView))

                                return@setOnTouchListener true
                            }


                            // Any other event falls through to RecyclerView's normal handling.
                            false
                        }
                    } else if (percent == 1f && isRtl) { /** RTL left to right swipe */
                        // RTL mirror of the listener above, installed when dX equals plus the
                        // overlay width.
                        recyclerView.setOnTouchListener { v, event ->

                            val holder = viewHolder as BaseSwipableViewHolder

                            //Delete Button Area
                            val deleteButton_left_Area = holder.viewContentActionLayout.findViewById<ImageButton>(R.id.imgButtonDelete).left

                            // Button lefts are used without offset here, so the action layout is
                            // taken to start at the RecyclerView's left edge. An edit button at
                            // left 0 with width 150 spans 0 to 150.
                            val deleteButton_right_Area = deleteButton_left_Area + holder.viewContentActionLayout.findViewById<ImageButton>(R.id.imgButtonDelete).width

                            val deleteButton_top_Area = viewHolder.itemView.top

                            val deleteButton_bottom_Area = viewHolder.itemView.bottom


                            //Edit Button Area
                            val editButton_left_Area = holder.viewContentActionLayout.findViewById<ImageButton>(R.id.imgButtonEdit).left

                            val editButton_right_Area = editButton_left_Area + holder.viewContentActionLayout.findViewById<ImageButton>(R.id.imgButtonEdit).width

                            val editButton_top_Area = viewHolder.itemView.top

                            val editButton_bottom_Area = viewHolder.itemView.bottom




                            println("tamlik v = [$v], event = [$event]")

                            // Same rules as the LTR listener: ACTION_DOWN only, inclusive bounds,
                            // edit tested before delete.
                            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && event.action == MotionEvent.ACTION_DOWN && event.x >= editButton_left_Area && event.x <= editButton_right_Area && /**VERTICAL LOCATION */
                                    event.y <= editButton_bottom_Area && event.y >= editButton_top_Area) {

                                println("tamlik edit Button clicked.")

                                editCallback?.invoke(recyclerView.getChildAdapterPosition(viewHolder.itemView))

                                return@setOnTouchListener true

                            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && event.action == MotionEvent.ACTION_DOWN && event.x >= deleteButton_left_Area && event.x <= deleteButton_right_Area && /**VERTICAL LOCATION */
                                    event.y <= deleteButton_bottom_Area && event.y >= deleteButton_top_Area) {

                                println("tamlik delete Button clicked.")

                                deleteCallback?.invoke(recyclerView.getChildAdapterPosition(viewHolder.itemView))

                                return@setOnTouchListener true
                            }


                            false
                        }
                    } else {
                        // Any other swipe frame, including one moving back toward closed, clears
                        // the listener so the button areas stop catching taps.
                        recyclerView.setOnTouchListener(null)
                    }
                }
            }




                    // Draws with kaydirma instead of dX in every action state, so the overlay is
                    // translated by the scaled offset.
                    dispatchChildDrawEvent(
                            c,
                            recyclerView,
                            viewHolder,
                            kaydirma,
                            dY,
                            actionState,
                            isCurrentlyActive
                    )

        }

    }

    /**
     * Forwards the raw dX, not the scaled offset used in onChildDraw.
     */
    override fun onChildDrawOver(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder?,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {
        if (viewHolder is BaseSwipableViewHolder) {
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

    /**
     * Lets the UI util reset the overlay's translation when the interaction ends.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is BaseSwipableViewHolder) {
            dispatchClearViewEvent(viewHolder)
        }
    }

    /**
     * This is the only path to callback, reached from onSwiped after the type check.
     */
    private fun dispatchSwipeEvent(view: BaseSwipableViewHolder, direction: Int, position: Int) {
        callback?.invoke(view, direction, position)
    }

    private fun dispatchSelectionChangeEvent(viewHolder: BaseSwipableViewHolder) {
        utils.onSelected(viewHolder.viewContentOverlayLayout)
    }

    private fun dispatchChildDrawEvent(
            c: Canvas,
            r: RecyclerView,
            h: BaseSwipableViewHolder,
            dx: Float,
            dy: Float,
            state: Int,
            active: Boolean
    ) {
        utils.onDraw(c, r, h.viewContentOverlayLayout, dx, dy, state, active)
    }

    private fun dispatchChildDrawOverEvent(
            c: Canvas,
            r: RecyclerView,
            h: BaseSwipableViewHolder,
            dx: Float,
            dy: Float,
            state: Int,
            active: Boolean
    ) {
        utils.onDrawOver(c, r, h.viewContentOverlayLayout, dx, dy, state, active)
    }

    private fun dispatchClearViewEvent(viewHolder: BaseSwipableViewHolder) {
        utils.clearView(viewHolder.viewContentOverlayLayout)
    }
}
