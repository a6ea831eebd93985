/*
 * Exposes the bookmarked verses as a cold flow that relays each list the use case pushes to its
 * change listener, and passes removals to the same use case. The listener is registered when
 * collection starts and unregistered when it ends.
 */
package com.melremex.vxstream.mobile.mvvm.quran.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melremex.vxstream.common.model.BookmarkedItem
import com.melremex.vxstream.mobile.mvvm.usecase.BookmarkVersesUseCase
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class BookmarkListViewModel @Inject constructor(
    private val bookmarkVersesUseCase: BookmarkVersesUseCase
) : ViewModel() {

    val bookmarkListState: Flow<List<BookmarkedItem>> = callbackFlow {
        val changeListener: (List<BookmarkedItem>) -> Unit = {
            viewModelScope.launch {
                send(it)
            }
        }
        bookmarkVersesUseCase.registerChangeListener(changeListener)
        awaitClose {
            bookmarkVersesUseCase.unRegisterChangeListener(changeListener)
        }
    }

    fun removeBookmark(bookmarkedItem: BookmarkedItem) {
        bookmarkVersesUseCase.unBookmarkVerse(bookmarkedItem)
    }

}
