/*
 * Fills a bookmarked-verse row with the parent surah name and the verse number, and sends taps
 * back through the click lambda the adapter passes in.
 */
package com.melremex.vxstream.mobile.mvvm.quran.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.BookmarkedItem
import com.melremex.vxstream.mobile.databinding.ItemBookmarkedBinding

class BookmarkViewHolder(
    private val binding: ItemBookmarkedBinding,
    private val clickLitener: (bookmarkedItem: BookmarkedItem, view: View) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun toBind(bookmarkedItem: BookmarkedItem) {
        binding.apply {
            // The bookmark button and the whole row call the same lambda, so the View argument is
            // the only way for the caller to tell which one was tapped.
            btBookmark.setOnClickListener { clickLitener.invoke(bookmarkedItem, it) }
            parentSurahNo.text = bookmarkedItem.parentSurahName
            ayaNo.text = "Aya ${bookmarkedItem.verseNo}"
            root.setOnClickListener { clickLitener.invoke(bookmarkedItem, it) }
        }
    }
}
