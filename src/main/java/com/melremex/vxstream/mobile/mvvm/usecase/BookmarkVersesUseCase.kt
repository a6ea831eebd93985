/*
 * Keeps the bookmarked verses in memory, starting from the list saved in preferences, and stores
 * every reassignment back to preferences. Each add or remove mutates the same list and then
 * reassigns it to the observable property. That reassignment saves the list and notifies every
 * registered listener. Listeners receive the live mutable list, not a copy.
 */
package com.melremex.vxstream.mobile.mvvm.usecase

import com.melremex.pray.model.viewEntity.VerseItemViewEntity
import com.melremex.vxstream.common.model.BookmarkedItem
import com.melremex.vxstream.common.repo.PreferenceRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.Delegates

@Singleton
class BookmarkVersesUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {

    // Central cache for bookmarked verses which is also saved to preferences.
    // Registered listeners are notified whenever the list of bookmarked verses changes.
    private val listeners: MutableList<(List<BookmarkedItem>) -> Unit> = mutableListOf()

    fun registerChangeListener(changeListener: (List<BookmarkedItem>) -> Unit) {
        listeners += changeListener
        // A new listener is called at once with the current list, so it never waits for the next
        // change to get data.
        changeListener(listOfBookMarkedItems)
    }

    fun unRegisterChangeListener(changeListener: (List<BookmarkedItem>) -> Unit) {
        // Lambdas are compared by identity, so the caller must pass the same function instance it
        // registered.
        listeners.removeIf { it == changeListener }
    }

    /**
     * Delegates.observable fires onChange on every assignment, even when the same list object is
     * reassigned. This is what makes the add and remove methods persist and notify.
     */
    var listOfBookMarkedItems: MutableList<BookmarkedItem> by Delegates.observable(
        initialValue = initialValue,
        onChange = { _, _, newValue ->
            preferenceRepository.setBookmarkList(newValue)
            listeners.forEach {
                it(newValue)
            }
        }
    )

    fun bookmarkVerse(item: BookmarkedItem) {
        listOfBookMarkedItems = listOfBookMarkedItems.apply {
            // There is no duplicate check, so bookmarking the same item twice stores it twice.
            add(item)
        }
    }

    fun unBookmarkVerse(item: VerseItemViewEntity) {
        listOfBookMarkedItems = listOfBookMarkedItems.apply {
            removeIf {
                // Matches by sura and verse number, converting the view entity's id with toInt(),
                // so every entry for that verse is removed.
                it.suraId == item.suraId && it.verseId == item.id.toInt()
            }
        }
    }

    fun unBookmarkVerse(item: BookmarkedItem) {
        listOfBookMarkedItems = listOfBookMarkedItems.apply {
            removeIf {
                // Removes every entry equal to the given item, so both copies of a duplicate go.
                it == item
            }
        }
    }

    fun isBookmarked(item: VerseItemViewEntity): Boolean {
        return listOfBookMarkedItems.any {
            it.suraId == item.suraId && it.verseId == item.id.toInt()
        }
    }

    /**
     * Reads preferences on each access; it is used only as the property's starting value.
     */
    private val initialValue: MutableList<BookmarkedItem>
        get() = preferenceRepository.bookmarkedList.toMutableList()
}
