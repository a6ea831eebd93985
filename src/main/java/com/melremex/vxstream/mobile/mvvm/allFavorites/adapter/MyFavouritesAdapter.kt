/*
 * Renders the favourites screen as a ListAdapter of section entities. getItemViewType maps each
 * section subclass to one of three view types. onCreateViewHolder builds the matching holder and
 * hands it the click listener; the draggable list also gets the move-completed callback.
 * onBindViewHolder passes in the section's title or apps list. The type chosen for a position must
 * match the cast made when binding it, or binding throws ClassCastException. DIFF lets submitList
 * work out updates by class and id.
 */
package com.melremex.vxstream.mobile.mvvm.allFavorites.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.MyFavouritesSectionViewEntity
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.mobile.databinding.ItemInnerMyFavouritesCategoriesBinding
import com.melremex.vxstream.mobile.databinding.ItemMyFavouritesDragRecyclerViewBinding
import com.melremex.vxstream.mobile.databinding.ItemMyFavouritesTitleBinding
import com.melremex.vxstream.mobile.mvvm.allFavorites.viewholder.MyFavouitesTitleViewHolder
import com.melremex.vxstream.mobile.mvvm.allFavorites.viewholder.MyFavouritesCategoriesRecyclerViewViewHolder
import com.melremex.vxstream.mobile.mvvm.allFavorites.viewholder.MyFavouritesDragMenuRecyclerViewItemViewHolder

/**
 * The favourites screen: section titles, the draggable favourites (delete, reorder) and the lists
 * of features that can be added.
 */
class MyFavouritesAdapter(
    private val onItemClickListener: OnItemClickListener,
    private val itemMoveCompleted: (List<WidgetSubmoduleItemViewEntity>) -> Unit
) : ListAdapter<MyFavouritesSectionViewEntity, RecyclerView.ViewHolder>(DIFF) {

    /**
     * These callbacks are handed to the draggable holder and to the category holders. The adapter
     * itself never invokes them.
     */
    interface OnItemClickListener {
        fun onItemDeleteClick(item: WidgetSubmoduleItemViewEntity)

        fun onItemClick(item: WidgetSubmoduleItemViewEntity)
    }

    /**
     * The when has no else branch, so a new subclass of MyFavouritesSectionViewEntity must be
     * mapped here. Category, client-parent and unknown items all share TYPE_CATEGORIES and
     * therefore one holder class.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MyFavouritesSectionViewEntity.MyFavouritesTitle -> TYPE_TITLE
        is MyFavouritesSectionViewEntity.MyFavouritesItem -> TYPE_FAVOURITES
        is MyFavouritesSectionViewEntity.MyFavouritesCategoryItem,
        is MyFavouritesSectionViewEntity.ClientParentItem,
        is MyFavouritesSectionViewEntity.MyFavouritesUnknownItem -> TYPE_CATEGORIES
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> MyFavouitesTitleViewHolder(ItemMyFavouritesTitleBinding.inflate(inflater, parent, false))
            // Only the favourites holder receives itemMoveCompleted. Any type other than title or
            // favourites falls through to the categories holder.
            TYPE_FAVOURITES -> MyFavouritesDragMenuRecyclerViewItemViewHolder(
                ItemMyFavouritesDragRecyclerViewBinding.inflate(inflater, parent, false),
                onItemClickListener,
                itemMoveCompleted
            )
            else -> MyFavouritesCategoriesRecyclerViewViewHolder(
                ItemInnerMyFavouritesCategoriesBinding.inflate(inflater, parent, false),
                onItemClickListener
            )
        }
    }

    /**
     * Every branch casts the holder. This relies on getItemViewType having returned the type whose
     * holder onCreateViewHolder built for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is MyFavouritesSectionViewEntity.MyFavouritesTitle -> (holder as MyFavouitesTitleViewHolder).bind(item.title)
            is MyFavouritesSectionViewEntity.MyFavouritesItem ->
                (holder as MyFavouritesDragMenuRecyclerViewItemViewHolder).bind(item.apps)
            is MyFavouritesSectionViewEntity.MyFavouritesCategoryItem ->
                (holder as MyFavouritesCategoriesRecyclerViewViewHolder).bind(item.apps)
            is MyFavouritesSectionViewEntity.ClientParentItem ->
                (holder as MyFavouritesCategoriesRecyclerViewViewHolder).bind(item.apps)
            is MyFavouritesSectionViewEntity.MyFavouritesUnknownItem ->
                (holder as MyFavouritesCategoriesRecyclerViewViewHolder).bind(item.apps)
        }
    }

    /**
     * These ids only need to be distinct within this adapter. They are what getItemViewType
     * returns and onCreateViewHolder switches on.
     */
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_FAVOURITES = 1
        private const val TYPE_CATEGORIES = 2

        /**
         * Rows count as the same only when both the subclass and the id match. For example, a
         * title and a favourites item that share an id are still different rows.
         */
        private val DIFF = object : DiffUtil.ItemCallback<MyFavouritesSectionViewEntity>() {
            override fun areItemsTheSame(
                oldItem: MyFavouritesSectionViewEntity,
                newItem: MyFavouritesSectionViewEntity
            ) = oldItem::class == newItem::class && oldItem.id == newItem.id

            // Contents are compared with the section classes' equals. The lint warning about this
            // comparison is suppressed here.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: MyFavouritesSectionViewEntity,
                newItem: MyFavouritesSectionViewEntity
            ) = oldItem == newItem
        }
    }
}
