/*
 * Shows bookmarked verses in a RecyclerView. ListAdapter diffs each submitted list against the
 * previous one using DIFF. onCreateViewHolder gives every BookmarkViewHolder the same click
 * callback, and onBindViewHolder passes it the item at the bound position.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melremex.vxstream.common.model.BookmarkedItem
import com.melremex.vxstream.mobile.databinding.ItemBookmarkedBinding
import com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder.BookmarkViewHolder

/**
 * The bookmarked verses; the callback gets the item and the tapped view (row or bookmark button).
 */
class BookmarkAdapter(
    private val clickListener: (bookmarkedItem: BookmarkedItem, view: View) -> Unit
) : ListAdapter<BookmarkedItem, BookmarkViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BookmarkViewHolder(
        ItemBookmarkedBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener
    )

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        holder.toBind(getItem(position))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<BookmarkedItem>() {
            // Rows match by verseId, so a re-submitted bookmark for the same verse updates its row
            // in place instead of being removed and reinserted.
            override fun areItemsTheSame(oldItem: BookmarkedItem, newItem: BookmarkedItem) =
                oldItem.verseId == newItem.verseId

            // A matched row is rebound only when this equality check returns false.
            override fun areContentsTheSame(oldItem: BookmarkedItem, newItem: BookmarkedItem) =
                oldItem == newItem
        }
    }
}
