/*
 * Lets ItemTouchHelper reorder the rows of MyFavouritesDragMenuItemAdapter. A long press starts a
 * drag limited to up and down, and every move over another row is forwarded to the adapter with
 * both binding positions.
 */
package com.melremex.vxstream.mobile.mvvm.allFavorites.dragHelper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.mvvm.allFavorites.adapter.MyFavouritesDragMenuItemAdapter

/**
 * Reorders the favourites by long-press drag up and down; rows are not swiped away.
 */
class DragAndDropCallback(
    private val adapter: MyFavouritesDragMenuItemAdapter
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    /**
     * ItemTouchHelper takes the adapter's return value as whether the move was made.
     * bindingAdapterPosition can be NO_POSITION while a holder is being unbound.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    /**
     * This is left empty because swiping is disabled and the method is never reached.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false
}
