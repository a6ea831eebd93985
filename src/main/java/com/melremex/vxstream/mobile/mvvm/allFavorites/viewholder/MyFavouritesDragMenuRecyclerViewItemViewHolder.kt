/*
 * Row holder that hosts the draggable favourites list. At construction it builds a
 * MyFavouritesDragMenuItemAdapter whose delete taps go to the outer MyFavouritesAdapter listener's
 * onItemDeleteClick and whose reorders go straight to itemMoveCompleted. init then attaches that
 * adapter, a vertical layout, dividers and an ItemTouchHelper built on DragAndDropCallback. bind
 * only replaces the inner rows.
 */
package com.melremex.vxstream.mobile.mvvm.allFavorites.viewholder

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemMyFavouritesDragRecyclerViewBinding
import com.melremex.vxstream.mobile.mvvm.allFavorites.adapter.MyFavouritesAdapter
import com.melremex.vxstream.mobile.mvvm.allFavorites.adapter.MyFavouritesDragMenuItemAdapter
import com.melremex.vxstream.mobile.mvvm.allFavorites.dragHelper.DragAndDropCallback

class MyFavouritesDragMenuRecyclerViewItemViewHolder(
    val binding: ItemMyFavouritesDragRecyclerViewBinding,
    val onItemClickListener: MyFavouritesAdapter.OnItemClickListener,
    itemMoveCompleted: (List<WidgetSubmoduleItemViewEntity>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One instance per holder, given both to the RecyclerView and to DragAndDropCallback, so both
     * refer to the same adapter and the same items list.
     */
    val myFavouritesDragMenuItemAdapter: MyFavouritesDragMenuItemAdapter =
        MyFavouritesDragMenuItemAdapter(object : MyFavouritesDragMenuItemAdapter.OnItemDeleteClickListener {
            override fun onItemDeleteClick(item: WidgetSubmoduleItemViewEntity) {
                onItemClickListener.onItemDeleteClick(item)
            }
        }, itemMoveCompleted)

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.rvMyFavouritesDrag.apply {
            adapter = myFavouritesDragMenuItemAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // This runs only from init, so each holder attaches one touch helper, and later bind
            // calls never attach another.
            ItemTouchHelper(DragAndDropCallback(myFavouritesDragMenuItemAdapter)).attachToRecyclerView(binding.rvMyFavouritesDrag)
        }
    }

    fun bind(data: List<WidgetSubmoduleItemViewEntity>) {
        myFavouritesDragMenuItemAdapter.submitList(data)
    }

}
